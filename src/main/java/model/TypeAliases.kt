/*
 * Exposes fastjson's JSONObject as JsonData and paging.PageResult under the model package.
 */
package model

typealias JsonData = com.alibaba.fastjson.JSONObject
typealias PageResult = paging.PageResult
