/*
 * Turns a raw Class and type arguments gathered one at a time into a reflect Type for Gson.
 * newInstance fixes the raw class, addTypeParam appends arguments in order, and build returns
 * either the bare class or a snapshot in the nested ParameterizedType, which compares and hashes
 * by raw type, owner and arguments.
 */
package com.zallabex.data.entities.mapper.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a parameterized type at run time, for Gson, when the type argument is only known as a
 * Class object: {@code TypeBuilder.newInstance(Wrapper.class).addTypeParam(Foo.class).build()}
 * gives Wrapper&lt;Foo&gt;.
 */
public class TypeBuilder {

    private final Class<?> raw;
    /**
     * Order fixes which type variable each argument fills: Map.class, then String, then Integer
     * gives Map<String, Integer>. addTypeParam rejects null, so no entry is null.
     */
    private final List<Type> args = new ArrayList<>();

    private TypeBuilder(Class<?> raw) {
        this.raw = raw;
    }

    public static TypeBuilder newInstance(Class<?> raw) {
        return new TypeBuilder(raw);
    }

    public TypeBuilder addTypeParam(Type type) {
        if (type == null) {
            throw new NullPointerException("type param is null");
        }
        args.add(type);
        return this;
    }

    /**
     * The raw class alone when no type parameter was added, otherwise raw&lt;params...&gt;.
     */
    public Type build() {
        if (args.isEmpty()) {
            return raw;
        }
        // Copying into a fresh array means params added after build leave types already built
        // unchanged.
        return new ParameterizedTypeImpl(raw, args.toArray(new Type[args.size()]));
    }

    private static final class ParameterizedTypeImpl implements ParameterizedType {
        private final Class<?> raw;
        private final Type[] args;

        ParameterizedTypeImpl(Class<?> raw, Type[] args) {
            this.raw = raw;
            this.args = args;
        }

        @Override
        public Type[] getActualTypeArguments() {
            // A copy, so callers cannot alter the array that equals and hashCode read.
            return args.clone();
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            // Outer for a nested Outer.Inner, null for a top-level class.
            return raw.getEnclosingClass();
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType other = (ParameterizedType) o;
            Type owner = getOwnerType();
            return raw.equals(other.getRawType())
                    && (owner == null ? other.getOwnerType() == null : owner.equals(other.getOwnerType()))
                    && Arrays.equals(args, other.getActualTypeArguments());
        }

        @Override
        public int hashCode() {
            Type owner = getOwnerType();
            // Mixes the three parts equals checks, with a null owner counting as 0, so equal
            // objects hash alike.
            return Arrays.hashCode(args) ^ raw.hashCode() ^ (owner == null ? 0 : owner.hashCode());
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(raw.getName()).append('<');
            for (int i = 0; i < args.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                // Raw Wrapper with Foo and String prints as pkg.Wrapper<pkg.Foo,
                // java.lang.String>.
                sb.append(args[i] instanceof Class ? ((Class<?>) args[i]).getName() : args[i].toString());
            }
            return sb.append('>').toString();
        }
    }
}
