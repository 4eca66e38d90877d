/*
 * A single function object whose behaviour is chosen by the integer kind, with target cast to the
 * type that kind expects. invoke() dispatches on kind: it lists root-level class names, wraps a
 * snapshot, computes a type bound or an error type, resolves a drag, closes a DI scope, or formats
 * injection parameters. For kinds 4, 8 and 9 it hands off to loadList(), which branches on kind
 * again. That method calls a stored provider, maps handshake certificates, or builds file-system
 * roots from class-loader directories and jar archives, reading each jar's zip central directory.
 */
package app.core

import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import org.koin.core.scope.ScopeCallback

/**
 * kind must match the target's runtime type for the branch it selects; a mismatch fails with
 * ClassCastException when the branch runs.
 */
public class MultiTaskFunction(@JvmField public val kind: Int, @JvmField public val target: Any?) : LambdaBase(0), () -> Any? {

    /**
     * Kind 4 returns null when no provider is set, and kind 8 throws NullPointerException without
     * a handshake. Every other kind, reached from invoke only with 9, treats target as a
     * ResourceFileLoader.
     */
    public fun loadList(): List<*>? {
        val kind = this.kind
        val target = this.target
        when (kind) {
            4 -> {
                val provider = (target as ListProviderHolder).provider
                return provider?.invoke() as List<*>?
            }
            8 -> {
                val handshake = (target as ConnectionInfo).handshake
                return handshake!!.certificates().map { it as X509Certificate }
            }
            else -> {
                val loader = target as ResourceFileLoader
                val classLoader = loader.classLoader
                // Each class-loader root for the empty resource name becomes a pair of the
                // loader's file system and that directory's path; URLs with protocols other than
                // file are dropped.
                val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        DateShiftPair(loader.fileSystem, FilePaths.fromFile(File(url.toURI())))
                    }
                }
                // Each manifest URL starting with jar:file: leads to its archive, which is indexed
                // into an ArchiveFileSystem rooted at ResourceFileLoader.rootPath.
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val location = url.toString()
                    if (location.startsWith("jar:file:")) {
                        val separator = location.lastIndexOf("!")
                        if (separator != -1) {
                            // substring(4, separator) drops the jar: prefix and everything from
                            // the last !; for example, jar:file:/a/b.jar!/META-INF/MANIFEST.MF
                            // yields file:/a/b.jar.
                            val archivePath = FilePaths.fromFile(File(URI.create(location.substring(4, separator))))
                            val fileSystem = loader.fileSystem
                            // use closes the handle once the index is built; the resulting
                            // ArchiveFileSystem gets the path and file system, not this handle.
                            val archive = fileSystem.openForReading(archivePath).use { handle ->
                                // search backwards for the end of central directory record
                                var scanOffset = handle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // The scan covers at most 65536 bytes before the last possible
                                // record start and never goes below 0; for example, a 100-byte
                                // file starts at 78 and may go down to 0.
                                val stopOffset = maxOf(scanOffset - 65536L, 0L)
                                var source = IoUtils.buffered(handle.sourceAt(scanOffset))
                                while (true) {
                                    try {
                                        if (source.readIntLe() == 101010256) {
                                            break
                                        }
                                    } catch (e: Throwable) {
                                        source.close()
                                        throw e
                                    }
                                    // Each miss closes the current source and opens a new one a
                                    // byte earlier; a failed read closes the source before
                                    // rethrowing.
                                    source.close()
                                    scanOffset -= 1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                    source = IoUtils.buffered(handle.sourceAt(scanOffset))
                                }
                                // A match leaves the source just past the signature, so the fields
                                // are read in record order. Unsigned 16- and 32-bit values are
                                // widened by masking so they never go negative.
                                var directory = try {
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val directoryDisk = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    // An archive split across disks, shown by differing entry
                                    // counts or a nonzero disk number, is rejected.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || directoryDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    source.skip(4L)
                                    val directoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    val commentLength = source.readShortLe().toInt() and 0xffff
                                    val info = CentralDirectoryInfo(entryCount, directoryOffset, commentLength)
                                    // The comment is read only to consume it; its text is
                                    // discarded.
                                    source.readUtf8(commentLength.toLong())
                                    info
                                } catch (e: Throwable) {
                                    source.close()
                                    throw e
                                }
                                source.close()
                                // a zip64 locator, if present, replaces the entry count and directory offset
                                val locatorOffset = scanOffset - 20
                                // If the end record sits at offset 20 or less, there is no room
                                // for a locator and the 32-bit count and offset stand.
                                if (locatorOffset > 0L) {
                                    IoUtils.buffered(handle.sourceAt(locatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val zip64Disk = locator.readIntLe()
                                            val zip64RecordOffset = locator.readLongLe()
                                            // The total disk count after the record offset must be
                                            // 1.
                                            if (locator.readIntLe() != 1 || zip64Disk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            IoUtils.buffered(handle.sourceAt(zip64RecordOffset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipHelpers.hex(101075792) +
                                                            " but was " + ZipHelpers.hex(signature)
                                                    )
                                                }
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readIntLe()
                                                val directoryDisk = zip64.readIntLe()
                                                val entryCount = zip64.readLongLe()
                                                if (entryCount != zip64.readLongLe() || diskNumber != 0 || directoryDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64.skip(8L)
                                                val directoryOffset = zip64.readLongLe()
                                                // Only the count and offset are replaced; the
                                                // comment length from the 32-bit record is kept.
                                                directory = CentralDirectoryInfo(entryCount, directoryOffset, directory.commentLength)
                                            }
                                        }
                                    }
                                }
                                // read the central directory entries
                                val entries = ArrayList<ArchiveEntry>()
                                // Exactly entryCount entries are read in sequence from the
                                // directory offset. Entries rejected by EntryFilter.accept are
                                // skipped but still counted.
                                IoUtils.buffered(handle.sourceAt(directory.directoryOffset)).use { directorySource ->
                                    val count = directory.entryCount
                                    var index = 0L
                                    while (index < count) {
                                        val entry = ZipHelpers.readCentralEntry(directorySource)
                                        // A local header at or after the directory start cannot
                                        // belong to this archive, so the whole archive is
                                        // rejected.
                                        if (entry.headerOffset >= directory.directoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        if (EntryFilter.accept(entry.path)) {
                                            entries.add(entry)
                                        }
                                        index += 1L
                                    }
                                }
                                ArchiveFileSystem(archivePath, fileSystem, ZipHelpers.indexEntries(entries))
                            }
                            return@mapNotNull DateShiftPair(archive, ResourceFileLoader.rootPath)
                        }
                    }
                    // URLs not starting with jar:file:, or lacking a ! separator, yield no root.
                    null
                }
                // Jar roots are passed before directory roots.
                return ClassSetUtils.concat(jarRoots, fileRoots)
            }
        }
    }

    /**
     * Kind 5 and any unlisted kind fall to the last branch and need an InjectionParameters target.
     */
    override fun invoke(): Any? {
        val kind = this.kind
        val target = this.target
        return when (kind) {
            // Keeps classes whose location's parent is the root and whose id is not in
            // ExcludedClasses.ids, and returns their short names.
            0 -> (target as ClassIndexOwner).index.classes.keys
                .filter { it.location.parent().isRoot() && !ExcludedClasses.ids.contains(it) }
                .map { it.shortName() }
            1 -> SnapshotView((target as SourceHolder).snapshot())
            2 -> RuntimeHelpers.boundTypeOf((target as TypeParameterHolder).descriptor as TypeParameterDescriptor)
            3 -> ErrorTypeFactory.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, (target as ErasureKey).toString())
            4 -> loadList()
            // Kind 6 returns the target unchanged.
            6 -> target
            7 -> {
                val state = target as DragState
                // state.current is read at invocation time, so the handler sees the latest value.
                AnchoredDragHandler.resolve(state, state.current)
            }
            8 -> loadList()
            9 -> loadList()
            // Closing runs in order: log, call each close callback, clear them, unlink, mark
            // closed, and finally drop the scope from the registry. Callbacks therefore run while
            // closed is still false.
            10 -> {
                val scope = target as DiScope
                val logger = scope.runtime.logger
                val id = scope.id
                logger.debug("|- (-) Scope - id:'$id'")
                val callbacks = scope.closeCallbacks
                for (callback: ScopeCallback in callbacks) {
                    callback.onScopeClose(scope)
                }
                callbacks.clear()
                scope.linked = null
                scope.closed = true
                val registry = scope.runtime.registry
                val instances = registry.container.instances
                val pending = ArrayList<Any?>()
                // nothing is collected from the stored instances
                for (instance in (instances.store as Map<*, *>).values) {
                }
                val iterator = pending.iterator()
                if (iterator.hasNext()) {
                    DefinitionFactories.fail(iterator.next())
                    throw NullPointerException()
                }
                // Removal by id comes last, so an exception from a callback leaves the scope in
                // the registry.
                registry.scopes.remove(id)
                Unit
            }
            else -> "| >> parameters " + (target as InjectionParameters) + " "
        }
    }
}
