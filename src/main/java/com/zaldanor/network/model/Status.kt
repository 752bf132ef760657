/*
 * The three states of a Resource: loading, then success or error.
 */
package com.zaldanor.network.model

enum class Status {
    SUCCESS, ERROR, LOADING
}
