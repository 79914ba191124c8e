import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;

/**
 * Copies a few framework classes out of android-all for compiling only, marking the returns that
 * carry android.annotation.Nullable with androidx.annotation.Nullable as well. The SDK's android.jar
 * gives Kotlin these getters as nullable (so `getString(key, null).toString()` is "null"); android-all's
 * own annotations are ignored by the build, because the rest of them are not enforced by android.jar.
 * Only annotations change, so the classes behave as android-all's.
 * Usage: java NullableReturns android-all.jar outDir class/Name ...
 */
public class NullableReturns {
    public static void main(String[] args) throws IOException {
        List<String> outer = Arrays.asList(args).subList(2, args.length);
        try (ZipFile jar = new ZipFile(args[0])) {
            // Nested classes go along, as Kotlin looks for them beside their outer class.
            List<String> wanted = new ArrayList<>();
            for (Enumeration<? extends ZipEntry> e = jar.entries(); e.hasMoreElements(); ) {
                String name = e.nextElement().getName().replace(".class", "");
                for (String o : outer) if (name.equals(o) || name.startsWith(o + "$")) wanted.add(name);
            }
            for (String name : wanted) {
                ZipEntry entry = jar.getEntry(name + ".class");
                ClassReader reader = new ClassReader(jar.getInputStream(entry));
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                    @Override
                    public MethodVisitor visitMethod(int access, String m, String desc, String sig, String[] exc) {
                        return new MethodVisitor(Opcodes.ASM9, super.visitMethod(access, m, desc, sig, exc)) {
                            @Override
                            public AnnotationVisitor visitAnnotation(String type, boolean visible) {
                                if (type.equals("Landroid/annotation/Nullable;")) {
                                    super.visitAnnotation("Landroidx/annotation/Nullable;", false);
                                }
                                return super.visitAnnotation(type, visible);
                            }
                        };
                    }
                }, 0);
                File out = new File(args[1], name + ".class");
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    os.write(writer.toByteArray());
                }
            }
        }
    }
}
