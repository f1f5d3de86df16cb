/*
 * One click listener class serves three console buttons, chosen by the action code: 0 copies the
 * log console's text, 1 clears it, and any other value opens a saved invite link.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import com.gallatec.pogomod.MainActivity

class ConsoleButtonListener(val activity: MainActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Copy logs
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // If logConsole is null, the clip is still created and set, with null text.
                val clip = android.content.ClipData.newPlainText("PogoMod Logs", activity.logConsole?.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, "Logs copiados al portapapeles", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                // Clear logs
                activity.logConsole?.text = ""
            }
            else -> {
                // Open Discord with saved URL
                val prefs = activity.getSharedPreferences("pogomod_prefs", Context.MODE_PRIVATE)
                // Falls back to the built-in link both when the key is missing and when a null was
                // stored.
                val discordUrl = prefs.getString("discord_url", "https://invite.example/community") ?: "https://invite.example/community"
                // Starting ACTION_VIEW throws when no app handles the URI; the catch turns that
                // and any other failure into a toast instead of a crash.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(discordUrl))
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(activity, "No se pudo abrir Discord", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
