/*
 * getAD and checkVersion have no success callbacks, so the View only hears of failures through
 * showFail.
 */
package cn.solnolia.manager.mvp.contract;

import android.app.Activity;

public interface MainContract {

    interface Presenter {
        void getAD(int position, Activity ac);

        void checkVersion(Activity ac);
    }

    interface View {
        void showFail(int type, String msg);
    }
}
