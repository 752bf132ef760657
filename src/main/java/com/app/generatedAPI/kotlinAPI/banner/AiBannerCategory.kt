/*
 * Builds an AI banner category from a JSON object holding an integer categoryId and an array of
 * BannerCategory objects, and turns it back into a plain map. The JSONObject constructor throws
 * ParameterCheckFailException on the first key missing or null, and hands each array element to
 * the BannerCategory constructor. equals, hashCode and cloneTo all walk the same two fields, so a
 * new field must be added to each.
 */
package com.app.generatedAPI.kotlinAPI.banner

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class AiBannerCategory(
    private var unused: Int = 0
) : APIModelBase<AiBannerCategory>(), Serializable, Cloneable {
    var categoryId: Int = 0
    /**
     * Read by getJsonMap, equals, hashCode and cloneTo, so an instance made with the no-argument
     * constructor must have this set first or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var bannerCategories: List<BannerCategory>

    companion object {
        // Pairs the list field name with the class of its elements; fields that hold no nested
        // model get no entry.
        fun getComponentTypes(): Map<String, Class<*>> {
            val typeMap = HashMap<String, Class<*>>()
            typeMap["bannerCategories"] = com.app.generatedAPI.kotlinAPI.banner.BannerCategory::class.java
            return typeMap
        }

        // A null list yields an empty list rather than null, so callers can always iterate the
        // result.
        fun getAiBannerCategoryJsonArrayMap(array: List<AiBannerCategory>?): List<Map<String, Any?>> {
            if (array == null) {
                return mutableListOf()
            } else {
                return array.map { it.getJsonMap() }
            }
        }
    }

    constructor(obj: JSONObject) : this() {
        if (!obj.has("categoryId") || obj.isNull("categoryId")) {
            throw ParameterCheckFailException("categoryId is missing in model AiBannerCategory")
        }
        categoryId = obj.getInt("categoryId")
        if (!obj.has("bannerCategories") || obj.isNull("bannerCategories")) {
            throw ParameterCheckFailException("bannerCategories is missing in model AiBannerCategory")
        }
        val bannerCategoriesArray = obj.getJSONArray("bannerCategories")
        // Starts as a MutableList so the loop can append; an empty JSON array gives an empty list.
        this.bannerCategories = mutableListOf()
        for (i in 0 until bannerCategoriesArray.length()) {
            // An empty array in place of an object is read as an empty object
            val bannerCategoriesItem = bannerCategoriesArray[i].let {
                // Any other non-object element makes the cast below throw ClassCastException, and
                // an empty object then fails inside BannerCategory, e.g. [[]] throws
                // ParameterCheckFailException for picUrl.
                if (it is JSONArray && it.length() == 0)
                    JSONObject()
                else
                    it
            } as JSONObject
            val itemObj = com.app.generatedAPI.kotlinAPI.banner.BannerCategory(bannerCategoriesItem)
            (bannerCategories as MutableList<com.app.generatedAPI.kotlinAPI.banner.BannerCategory>).add(itemObj)
        }
    }

    fun getJsonMap(keepNullField: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["categoryId"] = this.categoryId
        map["bannerCategories"] = com.app.generatedAPI.kotlinAPI.banner.BannerCategory.getBannerCategoryJsonArrayMap(this.bannerCategories)
        return map
    }

    override fun getJsonMap(): Map<String, Any?> {
        return getJsonMap(false)
    }

    override fun equals(other: Any?): Boolean {
        if (other is AiBannerCategory) {
            if (this.categoryId != other.categoryId) {
                return false
            }
            // List equality compares element by element with BannerCategory.equals, so order
            // matters.
            if (this.bannerCategories != other.bannerCategories) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = this.javaClass.hashCode()
        result = 31 * result + this.categoryId.hashCode()
        result = 31 * result + this.bannerCategories.hashCode()
        return result
    }

    public override fun clone(): Any {
        val cloned = AiBannerCategory()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(obj: Any) {
        val cloned = obj as AiBannerCategory
        super.cloneTo(cloned)
        cloned.categoryId = this.cloneField(this.categoryId)
        // A fresh list keeps later changes to the clone's list from reaching this instance's list.
        cloned.bannerCategories = mutableListOf()
        for (item in this.bannerCategories) {
            (cloned.bannerCategories as MutableList<com.app.generatedAPI.kotlinAPI.banner.BannerCategory>).add(this.cloneField(item))
        }
    }
}
