/*
 * Runs one of many small, unrelated actions chosen by an integer kind, each reading a payload
 * whose type depends on that kind. invoke() is the entry point: kinds with no result go through
 * invokeUnit(), kinds 27 and 28 go through decodeBitmap(), and the rest return a value directly.
 * No state is kept between calls beyond the two constructor values. Because every branch casts
 * payload without checking it first, a kind paired with the wrong payload type fails with a
 * ClassCastException.
 */
package app.core

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.ViewModelStoreOwner
import com.apollographql.apollo3.api.Upload
import java.io.File
import java.math.BigInteger
import kotlinx.coroutines.flow.Flow

/**
 * Both fields are fixed at construction. The same instance always runs the same branch, so it can
 * be stored and invoked repeatedly as a zero-argument function.
 */
class DispatchLambda(val kind: Int, val payload: Any?) : LambdaBase(0), () -> Any? {

    /**
     * Holds the branches that only have side effects. invoke() routes kinds 1, 3 and 6 to 14 here,
     * and also kind 21, which falls to the final else branch. A direct call with any other
     * unmatched kind also reaches that else branch and casts payload to Invalidatable.
     */
    fun invokeUnit() {
        when (kind) {
            // The outer do-while repeats the whole drain for as long as group.hasPending() reports
            // more work. That check runs outside the synchronized block. Inside, the active flag
            // makes a nested call on the same thread skip draining, since the lock is reentrant.
            1 -> do {
                val group = payload as ObservedGroup
                synchronized(group.entries) {
                    if (!group.active) {
                        group.active = true
                        try {
                            val entries = group.entries
                            val count = entries.size
                            if (count > 0) {
                                val content = entries.content
                                var ix = 0
                                // For each entry, every value stored in its bucket table goes to
                                // the entry's callback, and then the table is cleared.
                                do {
                                    val obs = content[ix] as ObservedEntry
                                    val queue = obs.buckets
                                    val values = queue.values
                                    val mask = queue.bits
                                    // Only words 0 through mask.size - 2 are scanned. For example,
                                    // with mask.size 3 the words scanned are 0 and 1. With fewer
                                    // than two words nothing is scanned, but the table is still
                                    // cleared at the end.
                                    val lastWord = mask.size - 2
                                    if (lastWord >= 0) {
                                        var wordIx = 0
                                        while (true) {
                                            var value = mask[wordIx]
                                            // Skip words whose eight control bytes hold no stored record
                                            if (((value.inv() shl 7) and value and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // wordIx - lastWord is negative before the last
                                                // word, so its inverse has a clear sign bit and the
                                                // shift gives 0, for 8 bytes. At the last word the
                                                // difference is 0, its inverse is -1, and the shift
                                                // gives 1, for 7 bytes.
                                                val bitCount = 8 - ((wordIx - lastWord).inv() ushr 31)
                                                for (bit in 0 until bitCount) {
                                                    // A control byte below 128 has its high bit clear,
                                                    // which marks an occupied slot. The slot index is
                                                    // the word index times 8 plus the byte position, so
                                                    // word 2, byte 3 gives slot 19.
                                                    if ((value and 0xffL) < 128L) {
                                                        val slot = (wordIx shl 3) + bit
                                                        obs.callback(values[slot])
                                                    }
                                                    // Moves the next control byte into the low eight
                                                    // bits. Only those bits are tested, so the sign bits
                                                    // brought in by the arithmetic shift do not matter.
                                                    value = value shr 8
                                                }
                                                if (bitCount != 8) {
                                                    break
                                                }
                                            }
                                            if (wordIx == lastWord) {
                                                break
                                            }
                                            wordIx++
                                        }
                                    }
                                    // Clearing happens after all callbacks for this entry, so a
                                    // callback still sees the table's current contents.
                                    queue.clear()
                                } while (++ix < count)
                            }
                        } finally {
                            // Runs even when a callback throws, so a failure does not leave the
                            // group marked active and block later drains.
                            group.active = false
                        }
                    }
                }
            } while (group.hasPending())
            3 -> {
                val c = payload as PainterWrapper
                // Kind 3 bumps the state only while it still equals lastIntensity. Further calls
                // therefore add at most one until lastIntensity catches up.
                if (c.lastIntensity == c.intensityState.intValue) {
                    c.intensityState.intValue++
                }
            }
            6 -> {
                // Kind 6 compares the size of root.l() with owner.lastCount. On a mismatch every
                // entry is marked dirty, and K is called on the root unless root.W.dirty is
                // already set.
                val owner = (payload as LayoutOwnerHolder).get()
                val root = owner.root
                val childrenCount = root.l().size
                if (owner.lastCount != childrenCount) {
                    for (entry in owner.entries.values) { entry.dirty = true }
                    if (!root.W.dirty) { androidx.compose.ui.node.c.K(root, false, 7) }
                }
            }
            7 -> {
                val holder = payload as PairHolder
                // Kind 7 clears the flag before processing. It then walks two pairs of parallel
                // lists, where index i of the key list goes with index i of the node list, so each
                // pair must have equal sizes.
                holder.flag = false
                // A HashSet collects the results, so a node reached from several entries still
                // gets o() only once. The order of those calls follows the set's iteration order.
                val focused = HashSet<androidx.compose.ui.node.b>()
                val a = holder.first
                val aCount = a.size
                val aRefs = holder.second
                if (aCount > 0) {
                    val content = a.content
                    var i = 0
                    do {
                        val node = content[i] as androidx.compose.ui.node.c
                        val ref = aRefs.content[i] as LocalKey
                        // Entries from the first list are tested through node.V.head, while the
                        // second list's wrappers are tested directly. Detached entries are
                        // skipped.
                        val state = node.V.head
                        if (state.isAttached) PairHolder.collect(state, ref, focused)
                    } while (++i < aCount)
                }
                // Both lists are cleared whether or not their entries were attached, so each
                // queued entry is handled at most once.
                a.clear(); aRefs.clear()
                val b = holder.third
                val bCount = b.size
                val bRefs = holder.fourth
                if (bCount > 0) {
                    val content = b.content
                    var i = 0
                    do {
                        val wrapper: ModifierNodeBase = content[i] as androidx.compose.ui.node.b
                        val ref = bRefs.content[i] as LocalKey
                        if (wrapper.isAttached) PairHolder.collect(wrapper, ref, focused)
                    } while (++i < bCount)
                }
                b.clear(); bRefs.clear()
                // o() runs only after both list pairs are emptied.
                for (n in focused) { n.o() }
            }
            8 -> (payload as androidx.compose.ui.node.b).o()
            9 -> {
                // Kind 9 marks the measurer dirty, and also flags the lookahead for remeasure when
                // one exists.
                val owner = (payload as androidx.compose.ui.node.c).W
                owner.measurer.dirty = true
                val look = owner.lookahead
                if (look != null) look.needsRemeasure = true
            }
            10 -> {
                val holder = payload as ChildHolder
                // Kind 10 brackets one placement pass. Each child first records its old place
                // order, and Int.MAX_VALUE is written as the current order with isPlaced cleared.
                // A usage value of 2 becomes 3.
                val state = holder.state
                state.counter = 0
                val children = state.node.r()
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    var i = 0
                    do {
                        val placement = (content[i] as androidx.compose.ui.node.c).W.measurer
                        placement.previousPlaceOrder = placement.placeOrder
                        placement.placeOrder = Int.MAX_VALUE
                        placement.isPlaced = false
                        if (placement.usage == 2) {
                            placement.usage = 3
                        }
                    } while (++i < childCount)
                }
                // The beforePlace action runs after the resets and before placeChildren(), and
                // afterPlace runs after the comparison loop.
                holder.forEachChildAlignmentLinesOwner(AlignmentAction.beforePlace)
                holder.innerCoordinator.measureResult().placeChildren()
                val owner = holder.state.node
                val ownerChildren = owner.r()
                val ownerChildCount = ownerChildren.size
                if (ownerChildCount > 0) {
                    val content = ownerChildren.content
                    var i = 0
                    do {
                        val child = content[i] as androidx.compose.ui.node.c
                        // A child whose p() now differs from the recorded order makes the owner
                        // call D() and u(). If p() still reports the Int.MAX_VALUE written before
                        // placement, the child's measurer is reset.
                        if (child.W.measurer.previousPlaceOrder != child.p()) {
                            owner.D()
                            owner.u()
                            if (child.p() == Int.MAX_VALUE) child.W.measurer.reset()
                        }
                    } while (++i < ownerChildCount)
                }
                holder.forEachChildAlignmentLinesOwner(AlignmentAction.afterPlace)
            }
            11 -> {
                val c = payload as MeasureHolder
                c.owner().measure_BRTryo0(c.constraints)
            }
            12 -> {
                val pending = (payload as CallbackHolder).pending
                // Kind 12 does nothing when no pending job exists.
                pending?.cancel()
            }
            13 -> Scopes.cancel((payload as ScopeOwner).scope, null)
            14 -> (payload as Slot).value = null
            else -> (payload as Invalidatable).invalidate()
        }
    }

    /**
     * Returns Unit for side-effect kinds, the decoded result for kinds 27 and 28, and a computed
     * value otherwise.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val holder = payload as androidx.compose.runtime.saveable.a_2
                @Suppress("UNCHECKED_CAST")
                val saver = holder.y as Saver<Any, Any>
                // Kind 0 throws IllegalArgumentException with this message when no value has been
                // set. Otherwise it returns what the saver produces, called with the holder as
                // receiver.
                val value = requireNotNull(holder.B) { "Value should be initialized" }
                with(saver) { holder.save(value) }
            }
            1, 3, 6, 7, 8, 9, 10, 11, 12, 13, 14, 21 -> {
                invokeUnit()
                Unit
            }
            2 -> {
                val n = payload as ModifierNode
                // Kind 2 creates the cache once and stores it on the node, so later calls return
                // the same object. The graphics context is looked up only while the cache has
                // none, and reset() runs before it is assigned.
                val cached = n.cache ?: GraphicsCache().also { n.cache = it }
                if (cached.graphicsContext == null) {
                    val ctx = ModifierComposer.requireLayoutNode(n).graphicsContext
                    cached.reset()
                    cached.graphicsContext = ctx
                }
                cached
            }
            4 -> { (payload as ScopeHolder).scope }
            5 -> { (payload as ScopeSource).scope() }
            15 -> {
                val host = payload as ViewHolder
                // Kind 15 casts the system service result to InputMethodManager.
                host.view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            // Kind 16 builds a BaseInputConnection with fullEditor set to false.
            16 -> { BaseInputConnection((payload as ViewRef).view, false) }
            17 -> {
                val c = payload as SizeHolder
                var result: Any? = null
                // 9205357640488583168 is the packed form of an unspecified size
                if ((c.state.value as SizeResult).packed != 9205357640488583168L) {
                    val state = c.state
                    // Kind 17 reads the state again before looking the size up. The result stays
                    // null unless both checks pass.
                    if (!SizeResult.isUnspecified((state.value as SizeResult).packed)) {
                        val packed = (state.value as SizeResult).packed
                        result = c.source.get(packed)
                    }
                }
                result
            }
            18 -> {
                val c = payload as PopupHolder
                val rel = PopupHolder.coordinatesOf(c)
                // Kind 18 is true only when coordinates exist, are attached, and the popup content
                // size is known.
                rel != null && rel.isAttached && c.getPopupContentSize_bOM6tXw() != null
            }
            19 -> { ViewModelSupport.requireStateOwner(payload as ViewModelStoreOwner) }
            20 -> {
                // Kind 20 casts the payload only as a type check. The returned bundle does not
                // depend on it.
                payload as EntryHandler
                NavigatorBundle()
            }
            22 -> (payload as StatementCache).createNewStatement()
            23 -> {
                val c = payload as DatabaseHolder
                val name = c.name
                // Kind 23 places the file under noBackupFilesDir only when a name exists and
                // useNoBackup is set. Otherwise the name is passed unchanged, including null.
                // Write-ahead logging is configured on the helper before it is returned.
                val open: SQLiteOpenHelper =
                    if (name != null && c.useNoBackup) {
                        DatabaseHelper(c.context, File(c.context.noBackupFilesDir, name).absolutePath, DatabaseCallback(9, null), c.config, c.flag)
                    } else {
                        DatabaseHelper(c.context, name, DatabaseCallback(9, null), c.config, c.flag)
                    }
                open.setWriteAheadLoggingEnabled(c.wal)
                open
            }
            24 -> {
                val version = payload as Version
                // Kind 24 packs major, minor and patch into 32-bit fields, giving major·2^64 +
                // minor·2^32 + patch. Version 1.2.3 becomes 2^64 + 2·2^32 + 3. The fields stay
                // separate and ordered only when each component lies between 0 and 2^32 - 1.
                BigInteger.valueOf(version.major.toLong()).shiftLeft(32).or(BigInteger.valueOf(version.minor.toLong())).shiftLeft(32)
                    .or(BigInteger.valueOf(version.patch.toLong()))
            }
            // Kind 25 returns an empty slot array with one entry per flow.
            25 -> { arrayOfNulls<FlowValueSlot>((payload as Array<out Flow<*>>).size) }
            26 -> {
                val c = payload as PainterHolder
                c.state.value as ImageEngine
            }
            27, 28 -> decodeBitmap()
            else -> {
                // The fallback kind counts the bytes that source.write produces. It flushes before
                // reading the count so bytes still held in the buffer are included. It then adds
                // each upload's declared contentLength, so 120 written bytes plus uploads of 1000
                // and 500 give 1620.
                val sink = OutputBuffer()
                val counter = CountingSink(sink)
                val out = Streams.bufferSink(counter)
                val source = payload as UploadHolder
                source.write(out, false)
                out.flush()
                val written = counter.count
                var total = 0L
                @Suppress("UNCHECKED_CAST")
                for (b in source.uploads.values as Collection<Upload>) { total += b.contentLength }
                written + total
            }
        }

    /**
     * Reached through invoke() only for kinds 27 and 28. Kind 27 decodes a still bitmap, and the
     * else branch decodes an animated GIF.
     */
    fun decodeBitmap(): ResultHolder =
        when (kind) {
            27 -> {
                val request = payload as BitmapRequest
                val options = BitmapFactory.Options()
                val data = request.source
                // After each decode pass the exception recorded by this wrapper is rethrown, so a
                // read failure surfaces instead of showing up later as a null result.
                val catching = CatchingSource(data.source())
                val buffered = Streams.bufferSource(catching)
                options.inJustDecodeBounds = true
                // This bounds-only pass fills outWidth, outHeight, outMimeType and outConfig. It
                // reads through peek(), so the buffered bytes remain for the real decode.
                BitmapFactory.decodeStream(buffered.peek().inputStream(), null, options)
                catching.exception?.let { throw it }
                options.inJustDecodeBounds = false
                val mimeType = options.outMimeType
                // Ordinal 0 never reads EXIF data. Ordinal 1 reads it only for a known MIME type
                // listed in ExifMimeTypes.supported. Ordinal 2 always reads it, and any other
                // value throws.
                val policy = request.exifPolicy.ordinal
                val exif =
                    if (policy == 0 || (policy == 1 && (mimeType == null || !ExifMimeTypes.supported.contains(mimeType)))) {
                        ExifInfo.NONE
                    } else {
                        if (policy != 1 && policy != 2) {
                            throw UnexpectedBranchException(0)
                        }
                        // EXIF data is also read from a peeked stream, leaving the source position
                        // unchanged.
                        val reader = ExifReader(ExifStream(buffered.peek().inputStream()))
                        val first = reader.findAttribute("Orientation")
                        val orientation =
                            if (first != null) {
                                try {
                                    // An unreadable Orientation value falls back to 1, which
                                    // yields no flip and 0 degrees.
                                    first.intValue(reader.byteOrder)
                                } catch (e: NumberFormatException) {
                                    1
                                }
                            } else {
                                1
                            }
                        // Orientation values 2, 4, 5 and 7 mirror the image. For example, 7 gives
                        // flipped true, and the rotation below gives 90 degrees.
                        val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val second = reader.findAttribute("Orientation")
                        val rotationOrientation =
                            if (second != null) {
                                try {
                                    second.intValue(reader.byteOrder)
                                } catch (e: NumberFormatException) {
                                    1
                                }
                            } else {
                                1
                            }
                        val degrees =
                            when (rotationOrientation) {
                                3, 4 -> 180
                                5, 8 -> 270
                                6, 7 -> 90
                                else -> 0
                            }
                        ExifInfo(flipped, degrees)
                    }
                catching.exception?.let { throw it }
                options.inMutable = false
                val cfg = request.options
                val colorSpace = cfg.colorSpace
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = cfg.premultiplied
                val rotation = exif.rotationDegrees
                var bitConfig = cfg.config
                val flipped = exif.flipped
                // The rotated copy is created with the decoded bitmap's config and drawn on a
                // Canvas. A flip or rotation therefore replaces a null or HARDWARE config with
                // ARGB_8888.
                if ((flipped || rotation > 0) && (bitConfig == null || bitConfig == Bitmap.Config.HARDWARE)) {
                    bitConfig = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is chosen only for JPEG input, only when allowed, and only in place of
                // ARGB_8888.
                if (cfg.allowRgb565 && bitConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    bitConfig = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // A source that reports RGBA_F16 keeps that config unless HARDWARE was requested.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && bitConfig != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else bitConfig
                val metadata = data.metadata()
                val context = cfg.context
                val size = cfg.size
                // A resource at original size is scaled by density, from the resource's density to
                // the screen's density, without sampling.
                if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    if (outWidth > 0 && outHeight > 0) {
                        // Width and height are swapped for 90 and 270 degrees so the ratios refer
                        // to the upright image. A 4000x3000 source rotated 90 degrees counts as
                        // 3000x4000.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                        val scale = cfg.precision
                        val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else Dimensions.toPx(size.width, scale)
                        val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else Dimensions.toPx(size.height, scale)
                        // highestOneBit rounds each integer ratio down to a power of two. For a
                        // 4000x3000 source and a 1000x1000 target, the ratios 4 and 3 become 4 and
                        // 2. Ordinal 0 then picks 2, and ordinal 1 picks 4.
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize =
                            when (scale.ordinal) {
                                0 -> Math.min(widthRatio, heightRatio)
                                1 -> Math.max(widthRatio, heightRatio)
                                else -> throw UnexpectedBranchException(0)
                            }
                        // A target larger than the source gives a ratio of 0, which is raised to 1
                        // here.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // These are the scales still needed after sampling. With sample 2, the
                        // 4000x3000 source decodes as 2000x1500, giving 0.5 and about 0.667.
                        // Ordinal 0 takes the larger value, 0.667.
                        val widthScale = dstWidth / (srcWidth / sample)
                        val heightScale = dstHeight / (srcHeight / sample)
                        var factor =
                            when (scale.ordinal) {
                                0 -> Math.max(widthScale, heightScale)
                                1 -> Math.min(widthScale, heightScale)
                                else -> throw UnexpectedBranchException(0)
                            }
                        if (cfg.noUpscale && factor > 1.0) {
                            factor = 1.0
                        }
                        options.inScaled = factor != 1.0
                        if (options.inScaled) {
                            if (factor > 1.0) {
                                // The factor is expressed as the ratio inTargetDensity /
                                // inDensity. Int.MAX_VALUE is used as the larger side to keep that
                                // ratio precise. A factor of 0.667 gives a target density of
                                // round(Int.MAX_VALUE × 0.667).
                                options.inDensity = ModifierComposer.roundToInt(Int.MAX_VALUE / factor)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = ModifierComposer.roundToInt(Int.MAX_VALUE * factor)
                            }
                        }
                    } else {
                        // When the bounds pass reported no usable size, the image decodes without
                        // sampling or scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // use closes the buffered source after the full decode, whether it succeeds or
                // fails.
                val decoded = buffered.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                catching.exception?.let { throw it }
                var bitmap =
                    checkNotNull(decoded) {
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                    }
                // The bitmap is tagged with the screen density so it is not scaled again when
                // drawn.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (flipped) {
                        // The transform flips about the centre first, then rotates, then shifts
                        // the bounds back to the origin. Rotating a 400x300 bitmap by 90 degrees
                        // about (200,150) moves its bounds to left 50, top -50, so the translate
                        // is (-50, 50).
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    if (bounds.left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    // For 90 and 270 degrees the canvas uses swapped dimensions, so a 400x300
                    // bitmap gets a 300x400 canvas.
                    val rotated =
                        if (rotation != 90 && rotation != 270) {
                            Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        } else {
                            Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                        }
                    Canvas(rotated).drawBitmap(bitmap, matrix, BitmapPaints.paint)
                    // The source bitmap is recycled only after it has been drawn into the new one.
                    bitmap.recycle()
                    bitmap = rotated
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The result is reported as sampled if pixels were subsampled or density scaling
                // was applied.
                ResultHolder(drawable, isSampled = options.inSampleSize > 1 || options.inScaled)
            }
            else -> {
                val request = payload as GifRequest
                val stream = request.flag
                val data = request.source
                // When request.flag is set, the source is wrapped in GifSource and buffered.
                // Otherwise it is read directly. Either way use closes it after decoding.
                val feed = if (stream) Streams.bufferSource(GifSource(data.source())) else data.source()
                val movie = feed.use { Movie.decodeStream(it.inputStream()) }
                // A null movie or a zero-sized movie raises IllegalStateException with this
                // message.
                check(movie != null && movie.width() > 0 && movie.height() > 0) { "Failed to decode GIF." }
                val cfg = request.request
                // RGB_565 is used only for an opaque movie when it is allowed. Otherwise a
                // HARDWARE config becomes ARGB_8888 and any other config is kept.
                val enforceOpaque = movie.isOpaque && cfg.allowRgb565
                val bitConfig =
                    if (enforceOpaque) {
                        Bitmap.Config.RGB_565
                    } else {
                        cfg.config.let { if (it == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else it }
                    }
                val anim = GifMovieDrawable(movie, bitConfig, cfg.precision)
                ParameterChecks.checkValue(cfg.parameters.values["coil#repeat_count"])
                // After the parameter checks, the drawable gets repeat count -1, no transformation
                // and unchanged opacity. invalidateSelf then requests a redraw with these
                // settings.
                anim.repeatCount = -1
                ParameterChecks.checkValue(cfg.parameters.values["coil#animation_start_callback"])
                ParameterChecks.checkValue(cfg.parameters.values["coil#animation_end_callback"])
                ParameterChecks.checkValue(cfg.parameters.values["coil#animated_transformation"])
                anim.transformation = null
                anim.opacity = OpacityMode.UNCHANGED
                anim.transformationDirty = false
                anim.invalidateSelf()
                // The animated result is never reported as sampled.
                ResultHolder(anim, isSampled = false)
            }
        }
}
