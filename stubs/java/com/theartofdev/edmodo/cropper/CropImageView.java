// Stand-in for Android-Image-Cropper's CropImageView (not served by any registry): only the guidelines option the app names.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
