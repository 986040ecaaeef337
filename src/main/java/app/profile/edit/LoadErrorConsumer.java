/*
 * On a load error, hides the loading indicator and then closes the hosting screen, so a failed
 * load does not leave the editor open.
 */
package app.profile.edit;

import functions.ResultConsumer;

public final class LoadErrorConsumer implements ResultConsumer<Throwable> {
    public final ProfileEditFragment owner;

    public LoadErrorConsumer(ProfileEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) {
        owner.dismissLoading();
        owner.finishActivity();
    }
}
