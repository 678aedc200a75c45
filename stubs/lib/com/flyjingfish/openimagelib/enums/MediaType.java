// Stand-in for OpenImage's com.flyjingfish.openimagelib.enums.MediaType, which the registry does not
// serve: whether the URLs handed to the viewer are images or videos.
package com.flyjingfish.openimagelib.enums;

public enum MediaType {
    IMAGE,
    VIDEO
}
