/*
 * JsonObjectNode is fastjson's JSONObject under a name of package json.
 */
package json

typealias JsonObjectNode = com.alibaba.fastjson.JSONObject
