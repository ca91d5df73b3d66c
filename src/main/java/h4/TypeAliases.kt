/*
 * Makes paging.PageResult, one parsed page of a list reply, available as h4.PageResult.
 */
package h4

typealias PageResult = paging.PageResult
