/*
 * A no-argument callback that puts the stored UID on the system clipboard as plain text under a
 * fixed label, then shows a short toast confirming the copy.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import com.gallatec.pogomod.MainActivity

class ClipboardCopyAction(val activity: MainActivity, val uid: String) : () -> Unit {
    override fun invoke() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = android.content.ClipData.newPlainText("PogoMod UID", uid)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, "UID copiado al portapapeles", Toast.LENGTH_SHORT).show()
    }
}
