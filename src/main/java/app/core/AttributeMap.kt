package app.core

class AttributeMap(attributes: List<Attribute<*>>) : AttributeOwner() {
	init {
		storage = EmptyAttributeStorage.INSTANCE
		for (attribute in attributes) {
		attribute as KnownAttribute
		// Each key comes from the attribute's own class name, so attributes of the same class share
		// one index and later ones replace the stored entry.
		val key = KEY_INDEXER.indexOf(attribute::class.qualifiedName!!)
		when (storage.size()) {
			0 -> storage = SingleAttributeMap(key, attribute)
			1 -> {
				val singleStorage = storage as SingleAttributeMap<*>
				if (singleStorage.key == key) {
					storage = SingleAttributeMap(key, attribute)
				}
				else {
					val storageNew = MultiAttributeMap()
					// The growable map starts with 20 empty slots and a count of zero.
					storageNew.data = arrayOfNulls(20)
					storageNew.count = 0
					// Move the single entry into the growable map before adding the new one
					storage = storageNew
					storageNew.put(singleStorage.key, singleStorage.value)
					storage.put(key, attribute)
				}
			}
			else -> storage.put(key, attribute)
		}
	} }
	companion object {
		@JvmField val KEY_INDEXER = AttributeKeyIndexer()
		@JvmField val EMPTY = AttributeMap(emptyList())
	}
}
