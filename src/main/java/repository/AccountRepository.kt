package repository

import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.AccountBindInfo

/**
 * The signed-in account on the server: the sign-in accounts linked to it, and deleting it.
 * Each answers the reply's data, or throws the ApiException of a refused call.
 */
class AccountRepository {

    // mine/safety
    suspend fun getBindInfo(): AccountBindInfo = RetrofitClient.apiService.getBindInfo().apiData()

    // mine/sign-out, with the reason the user gave
    suspend fun deleteAccount(reason: String) {
        // The reply holds nothing used, but apiData() still makes a refused delete throw.
        RetrofitClient.apiService.deleteAccount(reason).apiData()
    }
}
