/*
 * Base fragment that binds to its activity as a BackHandledInterface in onCreate and reports
 * itself as current each time it starts or resumes; subclasses decide in handleBackPressed whether
 * they consume a back press.
 */
package app.chat.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class ChatMainFragment extends Fragment {

    public BackHandledInterface host;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Failing here means host is set before onStart and onResume use it without a null check.
        if(!(getActivity() instanceof BackHandledInterface)){
            throw new ClassCastException("ChatMainFragment Hosting Activity must implement BackHandledInterface");
        }else{
            this.host = (BackHandledInterface) getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        host.setCurrentFragment(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        host.setCurrentFragment(this);
    }

    public abstract boolean handleBackPressed();
}
