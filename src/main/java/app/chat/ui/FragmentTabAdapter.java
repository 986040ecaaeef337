/*
 * Pages a fixed list of fragments, with titles read from a parallel list at the same index. When a
 * page becomes primary, it is reported to its host as the current fragment, and the chat
 * fragment's conversation and FAQ list buttons are toggled to match that page.
 */
package app.chat.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.chat.message.util.Logger;
import com.live.videochat.support.mvvm.bindingadapter.ImageBindingAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

	public List<Fragment> fragments;
	public List<String> titles;

	public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {

		// Every page must be an app.chat.ui.ChatMainFragment, or this cast throws
		// ClassCastException.
		ChatMainFragment fragment = (ChatMainFragment)object;
		if (fragment != null){
			BackHandledInterface backHandledInterface = fragment.host;
			if (backHandledInterface != null) {
				backHandledInterface.setCurrentFragment(fragment);
				Logger.getInstance().log(" ChatMainFragment setPrimaryItem position"+ position);
			}
		}

		// A page from the task package shows the conversation button and hides the FAQ list
		// button; any other page does the reverse. Nothing changes when no chat fragment is
		// registered.
		if (!(object instanceof app.chatbot.ui.task.ChatMainFragment))
		{
			if (ImageBindingAdapter.getChatFragment() != null){
				ImageBindingAdapter.getChatFragment().setConversationButtonVisible(false);
				ImageBindingAdapter.getChatFragment().setFaqListButtonVisible(true);
			}
		} else {
			if (ImageBindingAdapter.getChatFragment() != null){
				ImageBindingAdapter.getChatFragment().setConversationButtonVisible(true);
				ImageBindingAdapter.getChatFragment().setFaqListButtonVisible(false);
			}
		}

		super.setPrimaryItem(container, position, object);
	}
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// titles needs an entry for every index below getCount, or this get throws.
		return titles.get(position);
	}
}
