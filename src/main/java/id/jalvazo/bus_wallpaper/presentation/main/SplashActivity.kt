/*
 * Launch screen with no layout: opens HomeActivity and finishes at once, so back does not return
 * here.
 */
package id.jalvazo.bus_wallpaper.presentation.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.jetbrains.anko.startActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity<HomeActivity>()
        finish()
    }
}
