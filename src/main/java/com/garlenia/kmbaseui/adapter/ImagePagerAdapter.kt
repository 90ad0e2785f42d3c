/*
 * Serves one GuideFragment per entry of urls, so the page count always equals urls.size.
 */
package com.garlenia.kmbaseui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garlenia.kmbaseui.fragment.GuideFragment

class ImagePagerAdapter(fm: FragmentManager, private var urls:List<Any>) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return urls.size
    }

    override fun getItem(position: Int): Fragment {
        // Each call builds a fresh fragment that carries urls[position].
        return GuideFragment(urls[position])
    }
}
