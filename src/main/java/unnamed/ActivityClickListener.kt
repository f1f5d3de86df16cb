package unnamed

import android.view.View
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.lifecycleScope
import com.gallatec.pogomod.BillingActivity
import com.gallatec.pogomod.R
import com.gallatec.pogomod.SignInActivity
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import kotlinx.coroutines.launch

class ActivityClickListener(val host: BaseActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // 0: retry the store page
            0 -> (host as BillingActivity).loadStore()
            // 3: Google sign-in through the Credential Manager
            else -> {
                val activity = host as SignInActivity
                activity.showStatus("CONECTANDO CON GOOGLE...", "#FFFF00")
                val googleIdOption = GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId(activity.getString(R.string.default_web_client_id))
                    .build()
                val request = GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()
                activity.lifecycleScope.launch(block = activity.GoogleSignInCoroutine(request))
            }
        }
    }
}
