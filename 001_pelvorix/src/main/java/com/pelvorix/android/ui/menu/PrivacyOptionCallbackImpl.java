/*
 * Receives the choice from the Flickr privacy dialog and, when the flag is false, starts a
 * FlickrEditTask for the chosen file with the settings map.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.spfs.SPFileObject;
import com.pelvorix.android.pop.spfs.task.FlickrEditTask;
import com.pelvorix.android.util.TypedMap;
import com.pelvorix.fs.FileItem;

class PrivacyOptionCallbackImpl implements com.pelvorix.android.pop.spfs.dialog.FlickrPhotoPrivacyDialog.PrivacyOptionCallback {
    final FileItem file;
    final FlickrPrivacyListener outer;

    PrivacyOptionCallbackImpl(FlickrPrivacyListener flickrprivacylistener, FileItem fileitem)
    {
        outer = flickrprivacylistener;
        file = fileitem;
    }

    @Override
    public void setPrivacty(TypedMap typedmap, boolean flag)
    {
        // A true flag starts no task and shows no toast.
        if(!flag)
        {
            FlickrEditTask flickredittask = new FlickrEditTask((SPFileObject)file, typedmap);
            // The listener is attached before execute, so the task's status changes reach it and
            // it can later show the result toast.
            flickredittask.addTaskStatusChangeListener(new TaskStatusListener(this));
            flickredittask.execute(new Boolean[] {
                Boolean.valueOf(true)
            });
        }
    }
}
