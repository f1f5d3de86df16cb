/*
 * Turns an authenticated alert broadcast into a high-priority custom notification, and handles
 * that notification's two button broadcasts. An alert first passes a five-minute duplicate filter
 * kept in the shared recentNotifications list. It then reads flags that may arrive as booleans,
 * numbers or strings, builds a title and an IV line, and shows collapsed and expanded RemoteViews.
 * The alert ends with a package-local SHINY_UPDATE broadcast. The teleport and copy PendingIntents
 * point back at this receiver with the same token and coordinates. When one fires, it posts a
 * CopyCoordsTask on the main looper, and teleport first calls IpcClient.sendLocation.
 */
package com.gallatec.pogomod.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.RemoteViews
import com.gallatec.pogomod.R
import unnamed.CopyCoordsTask
import unnamed.Helpers
import unnamed.IpcClient
import unnamed.NotificationAction
import unnamed.NotificationBuilder
import unnamed.NotificationStyle
import unnamed.ShinyAlert

class AlertReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Every action, including the teleport and copy intents this class builds itself, must
        // carry exactly this auth_token extra, or the broadcast is ignored.
        if (intent.getStringExtra("auth_token") != "AUTH_TOKEN_PLACEHOLDER") {
            return
        }

        if (intent.action == "com.gallatec.ACTION_ALERT") {
            val pokemonName = intent.getStringExtra("pokemon_name") ?: "Pokémon"
            val cp = intent.getIntExtra("cp", 0)
            val atk = intent.getIntExtra("atk", 0)
            val def = intent.getIntExtra("def", 0)
            val sta = intent.getIntExtra("sta", 0)
            val level = intent.getFloatExtra("level", 1.0f)
            val gender = intent.getIntExtra("gender", 0)
            
            // Senders may put the coordinates as doubles or floats. A float extra read through
            // getDoubleExtra gives the 0.0 default, so a pair of zeros triggers a second read as
            // floats.
            var lat = intent.getDoubleExtra("lat", 0.0)
            var lng = intent.getDoubleExtra("lng", 0.0)
            if (lat == 0.0 && lng == 0.0) {
                lat = intent.getFloatExtra("lat", 0f).toDouble()
                lng = intent.getFloatExtra("lng", 0f).toDouble()
            }

            // Skip alerts that repeat a recent one (same name and CP, nearby coordinates)
            val now = System.currentTimeMillis()
            // The list lives in the companion object and is shared by every receiver instance, so
            // pruning, checking and adding all happen under one lock.
            synchronized(recentNotifications) {
                // Limpiar notificaciones antiguas (mayores a 5 minutos)
                recentNotifications.removeIf { now - it.timestamp > 5 * 60 * 1000 }
                
                // Verificar si ya existe una notificación similar (mismo nombre, CP y muy cerca en distancia)
                val isDuplicate = recentNotifications.any { 
                    // Helpers.distance(...) below 150.0 counts as the same sighting. For example,
                    // the same name and CP reported twice within 300000 ms at nearly the same
                    // point gives only one notification, and the early return also skips the
                    // SHINY_UPDATE broadcast.
                    it.name == pokemonName && 
                    it.cp == cp && 
                    Helpers.distance(it.latitude, it.longitude, lat, lng) < 150.0
                }
                
                if (isDuplicate) {
                    android.util.Log.d("ShinyNotification", "Omitiendo notificación duplicada para: $pokemonName (CP $cp) en coordenadas ($lat, $lng)")
                    return
                }
                
                // Only alerts that pass the filter are recorded, so a duplicate never extends the
                // five-minute window.
                recentNotifications.add(ShinyAlert(pokemonName, cp, lat, lng, now))
            }

            // Extraer de forma flexible si es shiny
            var isShiny = true
            // Defaults to shiny when neither flag is sent. is_shiny is read as a Boolean, as a
            // Number equal to 1, or as the text "true" or "1"; any other value means false.
            if (intent.hasExtra("is_shiny")) {
                val value = intent.extras?.get("is_shiny")
                isShiny = when (value) {
                    is Boolean -> value
                    is Number -> value.toInt() == 1
                    else -> value?.toString() == "true" || value?.toString() == "1"
                }
            } else if (intent.hasExtra("is_hundred")) {
                // Si llega explícitamente is_hundred pero NO viene is_shiny, marcamos isShiny=false
                isShiny = false
            }

            // Uses the same truthy rules as is_shiny. A missing extra is false.
            val isHundred = if (intent.hasExtra("is_hundred")) {
                val value = intent.extras?.get("is_hundred")
                when (value) {
                    is Boolean -> value
                    is Number -> value.toInt() == 1
                    else -> value?.toString() == "true" || value?.toString() == "1"
                }
            } else {
                false
            }

            val hasLocationCard = if (intent.hasExtra("has_location_card")) {
                val value = intent.extras?.get("has_location_card")
                when (value) {
                    is Boolean -> value
                    is Number -> value.toInt() == 1
                    else -> value?.toString() == "true" || value?.toString() == "1"
                }
            } else {
                false
            }

            android.util.Log.d("ShinyNotification", "showNotification: name=$pokemonName, cp=$cp, isShiny=$isShiny, isHundred=$isHundred, hasLocationCard=$hasLocationCard")

            val channelId = "shiny_notifications"
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            
            // Creating a channel whose id already exists does not add a second one, so doing this
            // on every alert is harmless.
            val channel = NotificationChannel(channelId, "Shiny & 100% Alerts", NotificationManager.IMPORTANCE_HIGH).apply {
                description = "Notificaciones de Pokémon Shinies e IV 100%"
                enableLights(true)
                lightColor = Color.YELLOW
            }
            manager.createNotificationChannel(channel)

            val genderSymbol = when (gender) {
                1 -> " ♂"
                2 -> " ♀"
                else -> ""
            }

            // The order sets precedence: the location card beats the shiny and 100% markers. For
            // example, a shiny, 100% alert with no card gets "✨🔥 " and " (100% IV)".
            val prefix = when {
                hasLocationCard -> "🌸 "
                isShiny && isHundred -> "✨🔥 "
                isShiny -> "✨ "
                isHundred -> "🔥 "
                else -> ""
            }

            val suffix = when {
                hasLocationCard -> " (Fondo Especial)"
                isHundred -> " (100% IV)"
                else -> ""
            }

            val title = "$prefix$pokemonName$genderSymbol $cp CP$suffix"
            // Whole levels drop the fraction, so 20.0 shows "20" and 20.5 shows "20.5".
            val levelStr = if (level % 1f == 0f) "${level.toInt()}" else "$level"
            // The three stats sum to at most 45. For example, 15+14+13 = 42 gives 93.33…, shown as
            // "93.3", while 45 gives exactly 100 and shows "100".
            val ivPercent = ((atk + def + sta) * 100.0) / 45.0
            val ivPercentStr = if (ivPercent % 1.0 == 0.0) {
                "${ivPercent.toInt()}"
            } else {
                String.format(java.util.Locale.US, "%.1f", ivPercent)
            }
            val text = "Nivel $levelStr, $ivPercentStr% IV, $atk-$def-$sta"
            val locationText = "Coordenadas: $lat, $lng"

            // PendingIntents for Teleport and Copy actions
            val teleportIntent = Intent(context, AlertReceiver::class.java).apply {
                this.action = "com.gallatec.ACTION_TELEPORT"
                putExtra("lat", lat)
                putExtra("lng", lng)
                putExtra("auth_token", "AUTH_TOKEN_PLACEHOLDER")
            }
            val copyIntent = Intent(context, AlertReceiver::class.java).apply {
                this.action = "com.gallatec.ACTION_COPY"
                putExtra("lat", lat)
                putExtra("lng", lng)
                putExtra("auth_token", "AUTH_TOKEN_PLACEHOLDER")
            }

            // For example, lat 40.0 and lng -3.0 give -3000000 + 40000000 = 37000000. The copy
            // intent uses 37000001, and the notification id is 37000000, so a later alert at the
            // same point replaces it.
            val requestCode = (lng * 1e6 + lat * 1e6).toInt()
            // FLAG_UPDATE_CURRENT lets a later alert with the same request code replace the extras
            // of an existing PendingIntent.
            val teleportPendingIntent = PendingIntent.getBroadcast(
                context, requestCode, teleportIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val copyPendingIntent = PendingIntent.getBroadcast(
                context, requestCode + 1, copyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // The icon follows the same precedence as the prefix. Any alert that is neither a
            // location card nor shiny gets the star icon.
            val resId = if (hasLocationCard) {
                R.drawable.ic_location_card
            } else if (isShiny) {
                R.drawable.ic_shiny_sparkle
            } else {
                R.drawable.ic_hundred_star
            }

            val collapsedView = RemoteViews(context.packageName, R.layout.layout_notification_shiny_collapsed).apply {
                setTextViewText(R.id.noti_title, title)
                setTextViewText(R.id.noti_iv_details, text)
                setTextViewText(R.id.noti_coords, locationText)
                setImageViewResource(R.id.noti_icon, resId)
            }

            val expandedView = RemoteViews(context.packageName, R.layout.layout_notification_shiny_expanded).apply {
                setTextViewText(R.id.noti_title, title)
                setTextViewText(R.id.noti_iv_details, text)
                setTextViewText(R.id.noti_coords, locationText)
                setImageViewResource(R.id.noti_icon, resId)
            }

            val builder = NotificationBuilder(context, channelId)
            builder.notification.icon = resId
            builder.contentView = collapsedView
            builder.bigContentView = expandedView
            builder.setStyle(NotificationStyle())
            // Maximum priority
            builder.priority = 2
            builder.notification.flags = builder.notification.flags or Notification.FLAG_AUTO_CANCEL
            // Tapping the notification body does the same thing as the teleport button.
            builder.contentIntent = teleportPendingIntent
            builder.actions.add(NotificationAction(android.R.drawable.ic_menu_send, "Teletransportar", teleportPendingIntent))
            builder.actions.add(NotificationAction(android.R.drawable.ic_menu_share, "Copiar Coordenadas", copyPendingIntent))

            manager.notify(requestCode, builder.build())

            // Broadcast the new sighting to listeners in this package
            val updateIntent = Intent("com.pogomod.SHINY_UPDATE").apply {
                putExtra("lat", lat)
                putExtra("lng", lng)
                putExtra("is_shiny", isShiny)
                putExtra("is_hundred", isHundred)
                setPackage(context.packageName)
            }
            context.sendBroadcast(updateIntent)
            
        } else if (intent.action == "com.gallatec.ACTION_TELEPORT") {
            var lat = intent.getDoubleExtra("lat", 0.0)
            var lng = intent.getDoubleExtra("lng", 0.0)
            if (lat == 0.0 && lng == 0.0) {
                lat = intent.getFloatExtra("lat", 0f).toDouble()
                lng = intent.getFloatExtra("lng", 0f).toDouble()
            }
            // Both coordinates must be non-zero. A point exactly on the equator or the prime
            // meridian is ignored.
            if (lat != 0.0 && lng != 0.0) {
                IpcClient.sendLocation(lat, lng)
                // Handler.post runs CopyCoordsTask as a Runnable on the main thread. The
                // application context stays valid after onReceive returns. Teleport passes 0 as
                // the last argument and copy passes 1.
                Handler(Looper.getMainLooper()).post(
                    CopyCoordsTask(context.applicationContext, lat, lng, 0)
                )
            }
        } else if (intent.action == "com.gallatec.ACTION_COPY") {
            var lat = intent.getDoubleExtra("lat", 0.0)
            var lng = intent.getDoubleExtra("lng", 0.0)
            if (lat == 0.0 && lng == 0.0) {
                lat = intent.getFloatExtra("lat", 0f).toDouble()
                lng = intent.getFloatExtra("lng", 0f).toDouble()
            }
            // Copy never calls IpcClient; it only posts the task, with 1 as the last argument.
            if (lat != 0.0 && lng != 0.0) {
                Handler(Looper.getMainLooper()).post(
                    CopyCoordsTask(context.applicationContext, lat, lng, 1)
                )
            }
        }
    }

    companion object {
        @JvmField
        val recentNotifications = ArrayList<ShinyAlert>()
    }
}
