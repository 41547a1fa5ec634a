package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.xhnhaofragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel

class XhnHaoSearchResultComposableModel(savedStateHandle: SavedStateHandle?) :
    BaseNewsListViewModel(savedStateHandle) {
    override fun createModel(): MvvmBaseModel<*, *> {
        return XhnHaoSearchModel(viewModelScope, this)
    }


    /**
     * The cast relies on currentModel being the XhnHaoSearchModel built in createModel, which runs
     * 10 ms after construction: an earlier keyword waits for it.
     */
    fun searchWord(word: String) {
        viewModelScope.launch {
            while (currentModel == null) delay(10)
            (currentModel as XhnHaoSearchModel).searchKeyword(word)
        }
    }

    /**
     * Left empty, so nothing loads until searchWord is called.
     */
    override fun loadData() {

    }
}
