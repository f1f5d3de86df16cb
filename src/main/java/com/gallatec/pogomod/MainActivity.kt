package com.gallatec.pogomod

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallatec.pogomod.service.BackgroundService
import com.google.android.gms.tasks.Tasks
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject
import unnamed.AssetUtils
import unnamed.BaseActivity
import unnamed.ClipboardCopyAction
import unnamed.ConsoleButtonListener
import unnamed.DownloadCompleteReceiver
import unnamed.EmojiUtils
import unnamed.ErrorLogger
import unnamed.ActionDispatcher
import unnamed.DrawerMenuAdapter
import unnamed.DrawerMenuItem
import unnamed.LicenseResult
import unnamed.SettingsActions
import unnamed.DelayHolder
import unnamed.ButtonInitTask
import unnamed.WatermarkClickListener
import unnamed.JoystickButtonListener
import unnamed.JoystickSwitchListener
import unnamed.ExternalWalkListener
import unnamed.DrawerStateListener
import unnamed.DrawerOpenListener
import unnamed.DrawerToggleListener
import unnamed.DelayButtonListener
import unnamed.SettingsClickListener
import unnamed.TextureListener
import unnamed.SortComparator
import unnamed.ColorResolver
import unnamed.WorkerTask

class MainActivity : BaseActivity() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var current: MainActivity? = null
    }

    var joystickActive = false


    var logConsole: TextView? = null
    var drawerSettingsButton: View? = null

    // Menús laterales (Drawer)
    var drawerMenuRecycler: RecyclerView? = null
    lateinit var drawerMenuAdapter: DrawerMenuAdapter
    var logScroll: ScrollView? = null

    var videoView: VideoView? = null
    lateinit var drawerVideoView: TextureView
    var mediaPlayer: MediaPlayer? = null
    var currentVideoIndex = 0
    val statusReceiver = DownloadCompleteReceiver(this, 0)
    val downloadsInProgress = ConcurrentHashMap<String, Boolean>()
    var downloadId: Long = -1L // ID de la descarga usado para obtener la URI del instalador

    var videoFile: File? = null

    var initialized = false

    lateinit var gpxPickerLauncher: ActivityResultLauncher<Intent>
    lateinit var pickerLauncher: ActivityResultLauncher<Intent>

    lateinit var installPermissionLauncher: ActivityResultLauncher<Intent>

    // Variables para los videos estáticos
    val rawVideoIds = listOf(
        R.raw.mew,
        R.raw.celebi,
        R.raw.jirachy_
    )

    val videoUris = mutableListOf<Uri>()
    var role: String = "basico" // "basico" o "pro"

    fun launchGpxPicker(intent: Intent?) {
        if (intent?.getStringExtra("action") == "pick_gpx") {
            val pickerIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
            }
            gpxPickerLauncher.launch(pickerIntent)
        }
    }

    /**
     * Lanza el instalador nativo de Android para actualizar PogoMod
     */
    fun installDownloadedUpdate() {
        try {
            val downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val file = File(downloadFolder, "pogomod_update.apk")

            if (!file.exists()) {
                Toast.makeText(this, "El archivo de actualización no se encontró.", Toast.LENGTH_LONG).show()
                return
            }

            // Comprobar que el APK es de este paquete y está firmado con el mismo certificado
            if (!isSignedLikeThisApp(file)) {
                Toast.makeText(this, "El archivo de actualización no es válido.", Toast.LENGTH_LONG).show()
                logMessage("[ERROR-INSTALACIÓN] Paquete o firma del APK no coinciden")
                return
            }

            // Verificar si tenemos permiso para instalar apps desconocidas
            if (!packageManager.canRequestPackageInstalls()) {
                val permissionIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                    data = "package:$packageName".toUri()
                }
                installPermissionLauncher.launch(permissionIntent)
                Toast.makeText(this, "Concede permisos para instalar aplicaciones.", Toast.LENGTH_LONG).show()
                return
            }

            // Generar URI del archivo (DownloadManager si hay descarga registrada, si no FileProvider)
            val apkUri: Uri? = if (downloadId != -1L) {
                val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                try {
                    dm.getUriForDownloadedFile(downloadId)
                } catch (e: Exception) {
                    FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
                }
            } else {
                FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
            }

            if (apkUri != null) {
                val installIntent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(apkUri, "application/vnd.android.package-archive")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(installIntent)
            } else {
                Toast.makeText(this, "Error al generar la URI de instalación.", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this, "Error al abrir instalador: ${e.message}", Toast.LENGTH_LONG).show()
            logMessage("[ERROR-INSTALACIÓN] ${e.message}")
        }
    }


    @Suppress("DEPRECATION")
    private fun isSignedLikeThisApp(file: File): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val archive = packageManager.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNING_CERTIFICATES)
                if (archive == null || archive.packageName != packageName) return false
                val update = archive.signingInfo ?: return false
                val own = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo?.apkContentsSigners?.toSet().orEmpty()
                if (own.isEmpty()) return false
                own == update.apkContentsSigners.toSet() ||
                    (!update.hasMultipleSigners() && own.size == 1 &&
                        update.signingCertificateHistory.contains(own.first()))
            } else {
                val archive = packageManager.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNATURES)
                if (archive == null || archive.packageName != packageName) return false
                val own = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                    .signatures?.toSet().orEmpty()
                own.isNotEmpty() && own == archive.signatures?.toSet().orEmpty()
            }
        } catch (e: Exception) {
            false
        }
    }

    fun logMessage(message: String) {
        Log.d("PogoModApp", message)
        runOnUiThread {
            logConsole?.let { console ->
                console.append("\n> $message")
                // Forzar el scroll hacia abajo en el ScrollView externo para ver el último LOG
                logScroll?.post { logScroll?.fullScroll(View.FOCUS_DOWN) }
            }
        }
    }


    fun playNextVideo() {
        if (videoUris.isEmpty()) {
            loadVideoUris()
        }
        if (videoUris.isEmpty()) return

        val currentVideoIndex = if (videoUris.size > 1) {
            videoUris.indices.filter { it != this.currentVideoIndex }.random()
        } else {
            0
        }
        this.currentVideoIndex = currentVideoIndex
        playVideo(videoUris[currentVideoIndex])
    }

    /**
     * Configura el VideoView con el nuevo video y lo reproduce.
     */
    fun playVideo(uri: Uri) {
        // Si el VideoView todavía no existe no se hace nada
        videoView?.apply {
            setVideoURI(uri)
            // Configuramos la reproducción en bucle infinito
            setOnPreparedListener { mp ->
                mp.isLooping = true
                start()
            }
        }
    }

    /**
     * Carga las URIs de todos los videos disponibles (recursos crudos y locales) en la lista.
     */
    fun loadVideoUris() {
        videoUris.clear()

        // 1. Cargar URIs de los recursos crudos
        rawVideoIds.forEach { videoResId ->
            val uri = "android.resource://$packageName/$videoResId".toUri()
            videoUris.add(uri)
        }

        // 2. Cargar URIs de los videos descargados localmente
        val videosDir = File(filesDir, "videos")
        if (videosDir.exists() && videosDir.isDirectory) {
            videosDir.listFiles { _, name -> name.endsWith(".mp4") }?.forEach { file ->
                videoUris.add(Uri.fromFile(file))
            }
        }
    }

    /**
     * @throws IllegalStateException cuando la validacion de licencia no pudo completarse.
     */
    fun validateLicense(): LicenseResult {
        val currentUser = FirebaseAuth.getInstance().currentUser
            ?: throw IllegalStateException("Sesion Firebase no disponible")
        val uid = currentUser.uid

        return try {
            val tokenResult = Tasks.await(currentUser.getIdToken(true), 8, TimeUnit.SECONDS)
            val token = tokenResult.token.orEmpty()
            if (token.isEmpty()) throw IllegalStateException("Token Firebase vacio")

            val hwid = AssetUtils.getHwid(this)

            // La URL del servidor se reconstruye aplicando XOR 0x5A a los bytes guardados
            val encodedUrl = AssetUtils.encodedLicenseUrl
            val urlBytes = ByteArray(41)
            for (i in 0 until 41) {
                urlBytes[i] = (encodedUrl[i].toInt() xor 0x5a).toByte()
            }
            val url = URL(String(urlBytes, Charsets.UTF_8))
            val connection = url.openConnection() as HttpsURLConnection

            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Accept", "application/json")
            connection.doOutput = true
            connection.connectTimeout = 8000
            connection.readTimeout = 8000

            val payload = JSONObject().apply {
                put("uid", uid)
                put("token", token)
                put("hwid", hwid)
            }

            connection.outputStream.use { os ->
                val input = payload.toString().toByteArray(Charset.forName("UTF-8"))
                os.write(input, 0, input.size)
            }

            val responseCode = connection.responseCode
            if (responseCode != 200) {
                throw IllegalStateException("Servidor de licencias respondio con codigo HTTP $responseCode")
            }

            val responseText = BufferedReader(InputStreamReader(connection.inputStream, Charset.forName("UTF-8")))
                .use { it.readText() }

            val jsonResponse = JSONObject(responseText)
            if (!jsonResponse.getBoolean("success")) {
                val serverError = jsonResponse.optString("error", "Error desconocido del servidor de licencias")
                throw IllegalStateException(serverError)
            }

            val verifiedRole = jsonResponse.getString("role").trim().lowercase(Locale.US)
            role = verifiedRole

            getSharedPreferences("pogomod_prefs", MODE_PRIVATE).edit().apply {
                putString("saved_role", verifiedRole)
                putString("saved_uid", uid)
                putString("saved_token", token)
                putString("saved_hwid", hwid)
                apply()
            }

            runOnUiThread { updateRoleBadge() }
            LicenseResult(verifiedRole, uid, token, hwid)
        } catch (e: Exception) {
            logMessage("[LICENSE] Validacion fallo: Servidor de licencias fuera de linea o sin red (${e.message})")
            val prefs = getSharedPreferences("pogomod_prefs", MODE_PRIVATE)
            val cachedRole = prefs.getString("saved_role", "basico") ?: "basico"
            val cachedUid = prefs.getString("saved_uid", uid) ?: uid
            val cachedToken = prefs.getString("saved_token", "").orEmpty()
            val cachedHwid = prefs.getString("saved_hwid", "").orEmpty()

            if (cachedToken.isEmpty() && cachedRole == "pro") {
                throw IllegalStateException("Token Firebase cacheado vacio")
            }

            role = cachedRole
            runOnUiThread { updateRoleBadge() }
            logMessage("[LICENSE] Usando licencia cacheada: $cachedRole. HWID: $cachedHwid")
            LicenseResult(cachedRole, cachedUid, cachedToken, cachedHwid)
        }
    }

    fun syncFirebaseVideos(urls: List<String>) {
        val videosDir = File(filesDir, "videos")
        if (!videosDir.exists()) {
            videosDir.mkdirs()
        }

        val allowedFileNames = mutableSetOf<String>()

        // 1. Descargar en segundo plano los videos que no estén en caché
        urls.forEach { url ->
            val fileName = try {
                val bytes = MessageDigest.getInstance("SHA-256").digest(url.toByteArray())
                val hashPart = bytes.joinToString("") { "%02x".format(it) }.take(16)
                "firebase_$hashPart.mp4"
            } catch (e: Exception) {
                "firebase_${url.hashCode()}.mp4"
            }

            allowedFileNames.add(fileName)
            val targetFile = File(videosDir, fileName)

            if (!targetFile.exists() && !downloadsInProgress.containsKey(url)) {
                downloadsInProgress[url] = true

                Thread(WorkerTask(targetFile, url, this, 2)).start()
            }
        }

        // 2. Limpiar cachés viejos
        val localFiles = videosDir.listFiles { _, name -> name.endsWith(".mp4") }
        localFiles?.forEach { file ->
            if (!allowedFileNames.contains(file.name)) {
                if (file.delete()) {
                    Log.d("PogoMod", "Video obsoleto de Firebase eliminado de caché: ${file.name}")
                }
            }
        }

        // 3. Refrescar la URI si ya hay alguno de forma inmediata
        runOnUiThread {
            loadVideoUris()
        }
    }


    fun updateRoleBadge() {
        val badge = findViewById<TextView>(R.id.txt_role_badge)

        if (role == "pro") {
            badge.text = "💎 CUENTA PRO"
            badge.setTextColor("#FFD700".toColorInt()) // Dorado neón

            badge.setBackgroundResource(R.drawable.bg_glass_capsule)
        } else {
            badge.text = "⚙️ CUENTA BÁSICA"
            badge.setTextColor("#AAAAAA".toColorInt())
        }
    }

    fun updateJoystickButton() {
        val btn = findViewById<Button>(R.id.btn_toggle_joystick)
        val statusText = findViewById<TextView>(R.id.status_text)

        if (btn == null || statusText == null) return

        joystickActive = BackgroundService.isRunning

        if (joystickActive) {
            // ESTADO ACTIVO
            btn.text = "DESACTIVAR MÓDULO"
            statusText.text = "SISTEMA: OPERATIVO"
            statusText.setTextColor("#00F2FF".toColorInt())
            statusText.alpha = 1.0f // Brillo total
        } else {
            // ESTADO APAGADO
            btn.text = "INICIALIZAR MÓDULO"
            statusText.text = "SISTEMA: INACTIVO"
            statusText.setTextColor(Color.WHITE)
            statusText.alpha = 0.6f // Opacidad suave
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        current = this

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        AssetUtils.initialize(this)

        val auth = FirebaseAuth.getInstance()
        val currentUser = auth.currentUser

        if (currentUser == null) {
            startActivity(Intent(this, SignInActivity::class.java))
            finish()
            return
        }

        // 1. Recuperar el estado de suscripción desde las SharedPreferences antes de mostrar la UI
        val sharedPrefs = getSharedPreferences("pogomod_prefs", MODE_PRIVATE)
        role = sharedPrefs.getString("saved_role", "basico") ?: "basico"

        setContentView(R.layout.activity_main)

        // 3. Inicializar Launchers (ActivityResultLauncher)
        gpxPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                val serviceIntent = Intent(this, BackgroundService::class.java).apply {
                    putExtra("file_uri", result.data!!.data)
                    action = "UPDATE_GPX_URI"
                }
                startForegroundService(serviceIntent)
            }
        }

        pickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                val intent = Intent(this, BackgroundService::class.java).apply {
                    putExtra("file_uri", result.data!!.data)
                    action = "UPDATE_GPX_URI"
                }
                startForegroundService(intent)
            }
        }

        // Launcher para dar permisos de instalación de paquetes
        installPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
            // Una vez que el usuario vuelve de los Ajustes, intentamos instalar de nuevo
            if (packageManager.canRequestPackageInstalls()) {
                Toast.makeText(this, "Permisos concedidos. Intenta instalar de nuevo.", Toast.LENGTH_SHORT).show()
                installDownloadedUpdate()
            } else {
                Toast.makeText(this, "Permiso denegado por el usuario.", Toast.LENGTH_LONG).show()
            }
        }

        // 4. Inicializar el VideoView
        videoView = findViewById(R.id.video_background)

        // Cargar la lista inicial de videos
        loadVideoUris()

        videoView?.setOnErrorListener { _, _, _ ->
            playNextVideo()
            true
        }

        // Lanzar primer video
        if (videoUris.isNotEmpty()) {
            currentVideoIndex = videoUris.indices.random()
            playVideo(videoUris[currentVideoIndex])
        }

        videoView?.setOnCompletionListener {
            playNextVideo()
        }

        // Configurar el menú lateral dinámico antes de cargar sus elementos
        drawerMenuRecycler = findViewById(R.id.rv_drawer_menu)
        drawerMenuRecycler?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        drawerMenuAdapter = DrawerMenuAdapter(ActionDispatcher(this, 0))
        drawerMenuRecycler?.adapter = drawerMenuAdapter

        try {
            // 6. Configuración cargada desde SharedPreferences
            val prefs = getSharedPreferences("pogomod_prefs", MODE_PRIVATE)

            val discordUrl = prefs.getString("discord_url", "https://discord.gg/ExampleInvite")
            val subShow = prefs.getInt("show_subscription", 0)
            val subBadge = prefs.getString("subscription_badge", "VIP")
            val subTitle = prefs.getString("subscription_title", "Suscripción PRO")
            val subUrl = prefs.getString("subscription_url", "https://www.patreon.com/c/example-creator")

            // Visibilidad de la placa de rol y del UID
            val badgeView = findViewById<TextView>(R.id.txt_role_badge)
            val uidContainer = findViewById<LinearLayout>(R.id.layout_uid_container)
            val visibility = if (subShow == 1) View.VISIBLE else View.GONE
            badgeView?.visibility = visibility
            uidContainer?.visibility = visibility

            // Construcción del menú lateral dinámico
            val items = mutableListOf<DrawerMenuItem>()

            // 1. Discord (siempre visible)
            items.add(DrawerMenuItem("Discord", discordUrl ?: "https://discord.gg/ExampleInvite", "discord", "", 10))

            // 2. Suscripción (solo si show_subscription = 1)
            if (subShow == 1) {
                items.add(DrawerMenuItem(
                    subTitle ?: "Suscripción PRO",
                    subUrl ?: "https://www.patreon.com/c/example-creator",
                    "patreon",
                    subBadge ?: "VIP",
                    20
                ))
            }

            drawerMenuAdapter.items = items.sortedWith(SortComparator(2))
            drawerMenuAdapter.notifyDataSetChanged()

            // Extracción de la lista de videos remotos
            val remoteVideos = prefs.getString(
                "videos_list",
                "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/videos%2Flogin_bg.mp4?alt=media"
            )
            val urlsList = remoteVideos?.split(",")?.filter { it.isNotEmpty() }
                ?: listOf("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/videos%2Flogin_bg.mp4?alt=media")

            // Lanzar la descarga asíncrona de los videos de Firebase
            syncFirebaseVideos(urlsList)

        } catch (e: Exception) {
            ErrorLogger.log("Error al inicializar configuración local: ", e.message, "PogoMod")
        }

        // UI: Ocultar texto no utilizado
        findViewById<TextView>(R.id.subtitle).visibility = View.GONE

        // TRANSPARENCIA TOTAL DE BARRAS (Para que se vea tu fondo)
        if (Build.VERSION.SDK_INT >= 30) {
            EmojiUtils.setDecorFitsSystemWindows(window, false)
        }
        // Barra de estado transparente
        window.statusBarColor = Color.TRANSPARENT

        updateRoleBadge()

        val uidText = findViewById<TextView>(R.id.txt_uid_display)
        val prefs = getSharedPreferences("pogomod_prefs", MODE_PRIVATE)
        val userUid = prefs.getString("saved_uid", "Desconocido") ?: "Desconocido"

        // Formatear visualmente (primeros 8 ... últimos 4) para que sea fácil de leer
        val displayUid = if (userUid.length > 15) {
            val preStart = userUid.substring(0, 8) // Primeros 8 caracteres
            val preEnd = userUid.substring(userUid.length - 4) // Últimos 4 caracteres
            "UID: $preStart...$preEnd"
        } else {
            "UID: $userUid"
        }
        uidText.text = displayUid

        // Copiar el UID al portapapeles al hacer clic
        val copyAction = ClipboardCopyAction(this, userUid)

        findViewById<LinearLayout>(R.id.layout_uid_container)?.setOnClickListener { copyAction() }
        uidText.setOnClickListener { copyAction() }


        findViewById<View>(R.id.watermark_cover)?.setOnClickListener(
            WatermarkClickListener(
                findViewById<ImageView>(R.id.img_pokeball_logo),
                this,
                3
            )
        )

        // Asignación de referencias primarias
        val toggleBtn = findViewById<Button>(R.id.btn_toggle_joystick)
        val statusText = findViewById<TextView>(R.id.status_text)

        drawerSettingsButton = findViewById(R.id.btn_drawer_settings)

        logConsole = findViewById(R.id.txt_log_console)
        logScroll = findViewById(R.id.scroll_log_console)
        val btnClearLogs = findViewById<TextView>(R.id.btn_clear_logs)
        btnClearLogs.setOnClickListener(
            ConsoleButtonListener(this, 1)
        )


        // Lógica del menú lateral (Drawer)
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawerLayout.setScrimColor(Color.TRANSPARENT)
        val btnOpenDrawer = findViewById<ImageButton>(R.id.btn_open_drawer)

        // Botones de retraso de la interfaz
        val btnDelayMinus = findViewById<MaterialButton>(R.id.btn_delay_minus)
        val btnDelayPlus = findViewById<MaterialButton>(R.id.btn_delay_plus)
        val tvDelayValue = findViewById<TextView>(R.id.txt_delay_value)

        // Layouts para las transiciones entre vistas
        val mainLayout = findViewById<LinearLayout>(R.id.drawer_main_layout)
        val settingsLayout = findViewById<LinearLayout>(R.id.drawer_settings_layout)
        val backToMain = findViewById<LinearLayout>(R.id.btn_settings_back)

        // Cargar el valor inicial salvado en preferencias (valor por defecto de 4s)
        val prefs_joystick = getSharedPreferences("joystick_prefs", MODE_PRIVATE)
        val currentInjectionDelay = DelayHolder()
        currentInjectionDelay.value = prefs_joystick.getInt("injection_delay_sec", 4)
        tvDelayValue.text = "${currentInjectionDelay.value} s"

        val switchShowJoystick = findViewById<SwitchCompat>(R.id.switch_show_joystick)

        val holoCyan = ColorResolver.getColor(this, R.color.cyber_blue)
        val threadGray = "#444444".toColorInt()

        // Sincronizar estado visual de las opciones
        val isVisible = prefs_joystick.getBoolean("show_joystick_overlay", true)
        switchShowJoystick?.isChecked = isVisible
        switchShowJoystick?.trackTintList = ColorStateList.valueOf(if (isVisible) holoCyan else threadGray)

        // Listener del switch de visibilidad del joystick
        switchShowJoystick?.setOnCheckedChangeListener(
            JoystickSwitchListener(
                prefs_joystick,
                this,
                switchShowJoystick,
                holoCyan,
                threadGray
            )
        )

        // Switch de caminata externa (PRO)
        val switchExternalWalk = findViewById<SwitchCompat>(R.id.switch_external_walk)

        val isEnabled = prefs_joystick.getBoolean("external_walk_pro", false)
        switchExternalWalk?.isChecked = isEnabled
        switchExternalWalk?.trackTintList = ColorStateList.valueOf(if (isEnabled) holoCyan else threadGray)

        switchExternalWalk?.setOnCheckedChangeListener(
            ExternalWalkListener(
                prefs_joystick,
                switchExternalWalk,
                holoCyan,
                threadGray
            )
        )

        // Abrir el menú principal directamente al tocar el botón hamburguesa
        btnOpenDrawer.setOnClickListener(DrawerOpenListener(drawerLayout, 1))

        // Transición al panel de ajustes (ruedita de ajustes)
        drawerSettingsButton?.setOnClickListener(DrawerToggleListener(mainLayout, settingsLayout, 0))

        // Regresar al menú principal
        backToMain.setOnClickListener(DrawerToggleListener(settingsLayout, mainLayout, 1))

        findViewById<View>(R.id.btn_drawer_discord).setOnClickListener(
            ConsoleButtonListener(this, 2)
        )

        // Acceso a la cuenta de usuario dentro de AJUSTES
        val settingsName = findViewById<TextView>(R.id.txt_settings_name)
        val settingsEmail = findViewById<TextView>(R.id.txt_settings_email)
        val settingsAvatar = findViewById<ImageView>(R.id.img_settings_profile)

        // Recuperación de datos reales de Firebase Auth
        val firebaseUser = FirebaseAuth.getInstance().currentUser

        val realName = firebaseUser?.displayName
        val realEmail = firebaseUser?.email

        settingsName.text = if (!realName.isNullOrEmpty()) "Hola, $realName" else "Hola, Entrenador"
        settingsEmail.text = realEmail ?: "Sin sesión activa"

        val photoUrl = firebaseUser?.photoUrl
        if (photoUrl != null) {
            Thread(WorkerTask(photoUrl, this, settingsAvatar, 3)).start()
        }

        // Controles de sesión: selector de cuenta y salida
        val btnChangeAccount = findViewById<MaterialButton>(R.id.btn_settings_change_account)
        val btnSettingsLogout = findViewById<MaterialButton>(R.id.btn_settings_logout)

        val commands = SettingsActions(this, 2)
        btnChangeAccount.setOnClickListener(SettingsClickListener(commands, 0))
        btnSettingsLogout.setOnClickListener(SettingsClickListener(commands, 1))


        // Obtener el TextureView de la barra lateral
        drawerVideoView = findViewById(R.id.drawer_video_background)

        drawerVideoView.surfaceTextureListener = TextureListener(this, drawerLayout)

        drawerLayout.addDrawerListener(DrawerStateListener(this, mainLayout, settingsLayout))

        // Lógica de los botones de retraso (en segundos)
        btnDelayMinus.setOnClickListener(DelayButtonListener(currentInjectionDelay, tvDelayValue, prefs_joystick, 0))
        btnDelayPlus.setOnClickListener(DelayButtonListener(currentInjectionDelay, tvDelayValue, prefs_joystick, 1))

        toggleBtn.setOnClickListener(
            JoystickButtonListener(this, toggleBtn, statusText, 2)
        )

        // Botón: copiar los logs al portapapeles
        findViewById<TextView>(R.id.btn_copy_logs).setOnClickListener(
            ConsoleButtonListener(this, 0)
        )


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 102)
            }
        }


        launchGpxPicker(intent)

        val installed = try {
            packageManager.getPackageInfo("com.nianticlabs.pokemongo", 0).versionName ?: "Desconocida"
        } catch (e: Exception) {
            "No Instalado"
        }
        logMessage("[SYSTEM] Versión de Pokémon GO: $installed")


        // Forzar estado inactivo mientras se descargan los recursos
        toggleBtn.isEnabled = false
        toggleBtn.text = "DESCARGANDO RECURSOS..."
        toggleBtn.setTextColor(Color.GRAY)

        Thread(ButtonInitTask(this, toggleBtn)).start()

        logMessage("Pogo Mod iniciado correctamente.")
    }

    override fun onDestroy() {
        super.onDestroy()

        if (current == this) {
            current = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        launchGpxPicker(intent)
    }

    override fun onPause() {
        super.onPause()
        if (videoView?.isPlaying == true) {
            videoView?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        updateJoystickButton()
    }

    override fun onStart() {
        super.onStart()

        val filter = IntentFilter().apply {
            addAction("com.shiny.JOYSTICK")
            addAction("com.pogomod.SERVICE_STOPPED")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, filter, RECEIVER_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            registerReceiver(statusReceiver, filter)
        }

        videoView?.start()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(statusReceiver)
    }


}
