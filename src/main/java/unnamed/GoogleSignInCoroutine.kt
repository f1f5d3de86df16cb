/*
 * Builds the suspend block that runs Google sign-in for SignInActivity. It requests a credential,
 * turns a Google ID token into a Firebase credential and signs in with it, leaving the outcome to
 * AuthCompletionListener. Every failure path shows a red status and returns to the login form.
 */
package unnamed

import android.util.Log

import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException

import com.gallatec.pogomod.SignInActivity
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.GoogleAuthProvider

import kotlinx.coroutines.CoroutineScope

/**
 * Flujo de Google Sign-In con CredentialManager
 */
fun SignInActivity.GoogleSignInCoroutine(request: GetCredentialRequest): suspend CoroutineScope.() -> Unit = {
    try {
        // Suspends until the user picks an account or the request fails; cancellation or no
        // available account surfaces as GetCredentialException.
        val result = credentialManager.getCredential(
            context = this@GoogleSignInCoroutine,
            request = request
        )
        val credential = result.credential
        // Only the Google ID token type is parsed; any other credential type is shown and logged
        // with its type name.
        if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            try {
                val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                val idToken = googleIdTokenCredential.idToken
                val firebaseCredential = GoogleAuthProvider.getCredential(idToken, null)
                // Sign-in finishes asynchronously, so this block returns at once; the listener,
                // tied to the activity, gets the result and the value 11.
                auth.signInWithCredential(firebaseCredential)
                    .addOnCompleteListener(this@GoogleSignInCoroutine, AuthCompletionListener(this@GoogleSignInCoroutine, 11))
            } catch (e: Exception) {
                showStatus("ERROR DE PARSEO: ${e.message}", "#FF3333")
                showLoginForm()
            }
        } else {
            showStatus("CREDENCIAL INVALIDA: ${credential.type}", "#FF3333")
            Log.e("PogoModLogin", "Credencial inválida: Tipo de credencial recibido: ${credential.type}")
            showLoginForm()
        }
    } catch (e: androidx.credentials.exceptions.GetCredentialException) {
        showStatus("ERROR: [${e.type}] ${e.message}", "#FF3333")
        Log.e("PogoModLogin", "GetCredentialException: Type: ${e.type}, Message: ${e.message}", e)
        showLoginForm()
    } catch (e: Exception) {
        showStatus("ERROR INTERNO: ${e.message}", "#FF3333")
        showLoginForm()
    }
}
