// Stand-in for kotlinx.serialization's KSerializer.nullable (the library is not on the build; only
// DispatchFunction's serializer-lookup branch names it), on the handle ii.i0_2.f0 gives.
package kotlinx.serialization.builtins

import ii.SerializerHandle

val SerializerHandle.nullable: SerializerHandle get() = SerializerHandle(clazz, true)
