package com.zaldanor.android.core.route

/**
 * Hands each request to the part of the app that registered for its class at start. A request
 * that no part has registered for does nothing and has no result.
 */
object Router {
    private val handlers = HashMap<Class<*>, (RouteRequest<*>) -> Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <Q : RouteRequest<R>, R> register(type: Class<Q>, handler: (Q) -> R?) {
        handlers[type] = { handler(it as Q) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> handle(request: RouteRequest<R>): R? = handlers[request.javaClass]?.invoke(request) as R?
}

/** A request to another part of the app: post() sends it, toResult() sends it and returns the answer. */
abstract class RouteRequest<R> {
    fun post() {
        Router.handle(this)
    }

    fun toResult(): R? = Router.handle(this)
}
