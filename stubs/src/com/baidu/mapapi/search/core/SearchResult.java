// Stand-in for the Baidu search SDK's SearchResult (com.baidu.mapapi.search.core): a search's outcome.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
