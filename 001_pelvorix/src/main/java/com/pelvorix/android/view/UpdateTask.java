package com.pelvorix.android.view;

import android.os.AsyncTask;

class UpdateTask
        extends AsyncTask<Void, Void, String[]> {
    final AppUpdateView owner;

    UpdateTask(AppUpdateView paramApplicationView) {
        owner = paramApplicationView;
    }

    protected void onUpdateDone(String[] paramArrayOfString) {
        owner.ptrRecyclerView.finishRefresh();
        owner.browseTo("app://update");

        super.onPostExecute(paramArrayOfString);
    }

    protected String[] doUpdateCheck(Void... paramVarArgs) {
        // The check returns an empty array, so the result passed on has no entries.
        return new String[0];
    }

    @Override
    protected String[] doInBackground(Void... paramVarArgs) {
        return doUpdateCheck(paramVarArgs);
    }

    @Override
    protected void onPostExecute(String[] paramString) {
        onUpdateDone(paramString);
    }
}
