/*
 * Compresses picked images with Luban for the picture selector's compress hook. Each result goes
 * back through the callback, keyed by its source. Luban skips files under its ignoreBy threshold
 * of 100. Output files are named with a "CMP_" creation name plus the source's extension.
 */
package com.callerix.gbzz.kit

import android.content.Context
import android.net.Uri

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class ImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        Luban.with(context).load(source).ignoreBy(100)
            .setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                // The extension is taken from the last dot: "a/b.png" keeps ".png", and a path
                // with no dot gets ".jpg".
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_").toString() + postfix
            }
            .filter { path ->
                if (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) {
                    // Local paths with an image extension always pass to compression.
                    return@filter true
                }
                // Any other path passes unless it is a GIF.
                return@filter !PictureMimeType.isUrlHasGif(path)
            }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}

                override fun onSuccess(source: String, compressFile: File) {
                    call?.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    // A null path tells the caller that compression failed for that source.
                    call?.onCallback(source, null)
                }
            }).launch()
    }
}
