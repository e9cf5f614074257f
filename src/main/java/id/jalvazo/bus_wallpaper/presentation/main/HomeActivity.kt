/*
 * Home screen: a ViewPager2 with one tab and one PhotoListFragment per name in Albums.names, plus
 * a button that opens FavoriteActivity.
 */
package id.jalvazo.bus_wallpaper.presentation.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.jalvazo.bus_wallpaper.R
import data.Albums
import gallery.PhotoListFragment
import org.jetbrains.anko.startActivity

/**
 * One tab a album, each a [PhotoListFragment].
 */
class HomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        val pager = findViewById<ViewPager2>(R.id.pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            // The page count follows the album list, so adding a name adds a tab.
            override fun getItemCount() = Albums.names.size

            // Each fragment gets its album name under the "album" argument key.
            override fun createFragment(position: Int) =
                PhotoListFragment().apply { arguments = bundleOf("album" to Albums.names[position]) }
        }
        // Labels each tab with the same album name as its page; attach needs the pager's adapter
        // already set, as it is above.
        TabLayoutMediator(findViewById(R.id.tabs), pager) { tab, position ->
            tab.text = Albums.names[position]
        }.attach()

        findViewById<View>(R.id.btnFavorite).setOnClickListener { startActivity<FavoriteActivity>() }
    }
}
