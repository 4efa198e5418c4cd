/*
 * Builds the shop address once on init inside a coroutine. Guests get the bare address, while
 * logged-in users get one carrying their mobile number and a token fetched from the server.
 * Whatever the outcome, the chosen URL is published through setState.
 */
package com.mellaza.gjyyw.home

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.velbelix.gjyunyingw.base.BaseApp
import com.velbelix.gjyunyingw.utils.LoginUtils
import com.mellaza.gjyyw.api.mainApiService
import com.mellaza.gjyyw.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

class MallViewModel : BaseViewModel<MallViewState>(MallViewState()) {
    override fun onInit(bundle: Bundle?) {
        super.onInit(bundle)
        viewModelScope.launch {
            var url = "https://h5.shop.example"
            // Logged-in users get a URL carrying their mall token
            if (LoginUtils.isLogin(BaseApp.getInstance())) {
                val phoneNumber = LoginUtils.getLoginUser(BaseApp.getInstance()).entity.user.mobile
                try {
                    // The base comes from the "server.url" system property when it is set and from
                    // the default otherwise, and the path is appended directly, so the base needs
                    // its trailing slash.
                    val token = mainApiService.getMallToken(System.getProperty("server.url", "https://h5.shop.example/") + "api/pub/user/v2/mobile/getToken", phoneNumber)
                    // Any other errCode, or any exception, leaves the bare address.
                    if (token.errCode == 200) {
                        url = "https://h5.shop.example?mobile=${phoneNumber}&token=${token.data}&isCaretaker=0"
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            setState(getState().copy(url = url))
        }
    }
}
