package app.adapter;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the app's view pagers' adapters (a ViewPager PagerAdapter; subclasses create and remove
 * their page views).
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}
