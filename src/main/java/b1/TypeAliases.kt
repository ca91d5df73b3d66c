/*
 * Names for the fastjson JSON types; e_2 and JSONObject are the same class.
 */
package b1

typealias JSONArray = com.alibaba.fastjson.JSONArray
typealias JSONObject = com.alibaba.fastjson.JSONObject
typealias e_2 = com.alibaba.fastjson.JSONObject
