package paging;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** One page of a list reply: its rows and where it stands (last page when currentPage >= totalPages). */
public final class PageResult {
    public final List<JSONObject> items;
    public final int currentPage;
    public final int totalPages;
    /* The same three under the names some callers read. */
    public final List<JSONObject> records;
    public final int loaded;
    public final int total;

    public PageResult(List<JSONObject> items, int currentPage, int totalPages) {
        this.items = items;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
        this.records = items;
        this.loaded = currentPage;
        this.total = totalPages;
    }

    /** The rows, as Kotlin callers read them (list). */
    public List<JSONObject> getList() {
        return items;
    }
}
