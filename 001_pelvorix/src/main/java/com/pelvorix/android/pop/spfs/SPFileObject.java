package com.pelvorix.android.pop.spfs;

import com.pelvorix.android.util.TypedMap;
import com.pelvorix.fs.FileItem;

/**
 * A photo of a social network account ("flickr://photos/id") with its privacy flags.
 */
public class SPFileObject extends FileItem {
    final String photoId;
    private final TypedMap privacy = new TypedMap();

    public SPFileObject(String path, String photoId, boolean[] perms) {
        super(path);
        this.photoId = photoId;
        setPrivacy(perms[0], perms[1], perms[2]);
    }

    public String getPhotoId() {
        return photoId;
    }

    /** Who may see the photo: "is_public", "is_friend", "is_family". */
    public TypedMap getPrivacy() {
        return privacy;
    }

    public void setPrivacy(boolean isPublic, boolean isFriend, boolean isFamily) {
        privacy.put("is_public", isPublic);
        privacy.put("is_friend", isFriend);
        privacy.put("is_family", isFamily);
    }

    @Override
    public boolean exists() {
        return true;
    }
}
