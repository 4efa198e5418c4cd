/*
 * Fetches the expert list once, when constructed. The request runs on the io scheduler and its
 * result arrives on the main thread, where setState's direct LiveData write is allowed. Success
 * stores the entity, and failure stores Fail and posts a message.
 */
package com.mellaza.gjyyw.expert

import com.velbelix.gjyunyingw.net.RetrofitHelper
import com.mellaza.gjyyw.base.BaseViewModel
import com.mellaza.gjyyw.base.Fail
import com.mellaza.gjyyw.base.Success
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ExpertMainViewModel : BaseViewModel<ExpertState>(ExpertState()) {

    private val disposable: Disposable

    init {
        disposable = RetrofitHelper.getServiceAPI().expertList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ entity ->
                setState(ExpertState(Success(entity)))
            }, { e ->
                setState(ExpertState(Fail(e)))
                showMsg("获取数据失败")
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing drops the pending callback, so no state is set after the ViewModel is cleared.
        disposable.dispose()
    }
}
