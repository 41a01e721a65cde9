package com.pelvitor.adgselfservice.utils;

public class EnumUtils {
    /// Kind of a gallery item; MediaAdapter uses the ordinal as view type.
    public enum MediaItemType {
        IMAGE,
        VIDEO
    }
}
