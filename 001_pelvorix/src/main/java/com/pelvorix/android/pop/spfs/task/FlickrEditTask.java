package com.pelvorix.android.pop.spfs.task;

import com.pelvorix.android.pop.spfs.FlickrServer;
import com.pelvorix.android.pop.spfs.SPFileObject;
import com.pelvorix.android.util.TypedMap;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;

import java.io.IOException;

/**
 * Sends a photo's new privacy ("is_public", "is_friend", "is_family"; a flag not given keeps
 * its value) to Flickr; once Flickr took it, the photo's stored privacy follows.
 */
public class FlickrEditTask extends BackgroundTask {
    final SPFileObject photo;
    final TypedMap parameters;

    public FlickrEditTask(SPFileObject photo, TypedMap parameters) {
        this.photo = photo;
        this.parameters = parameters;
    }

    /** Runs the edit: on a thread of its own when the first value is true. */
    public void execute(Boolean... async) {
        execute(async.length == 0 || async[0]);
    }

    private boolean flag(String key) {
        Object value = parameters.containsKey(key) ? parameters.get(key) : photo.getPrivacy().get(key);
        return Boolean.TRUE.equals(value);
    }

    @Override
    protected boolean task() {
        boolean isPublic = flag("is_public");
        boolean isFriend = flag("is_friend");
        boolean isFamily = flag("is_family");
        try {
            if (!FlickrServer.setPerms(photo.getPhotoId(), isPublic, isFriend, isFamily)) {
                return false;
            }
        } catch (IOException e) {
            setTaskResult(10000, new ResultInfo(e.getMessage(), e));
            return false;
        }
        photo.setPrivacy(isPublic, isFriend, isFamily);
        return true;
    }
}
