/*
 * Streams the jar named by the first argument into the one named by the second, in the input's
 * order, rewriting each .class entry through an ASM ClassRemapper and copying every other entry's
 * bytes unchanged.
 */
import java.io.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Copies a jar, mapping org/jetbrains/kotlin/com/intellij/ to com/intellij/ in every class. */
public class Relocate {
    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                // For example, org/jetbrains/kotlin/com/intellij/psi/PsiFile becomes
                // com/intellij/psi/PsiFile, and any other name is returned as it is.
                return name.startsWith("org/jetbrains/kotlin/com/intellij/")
                    ? name.substring("org/jetbrains/kotlin/".length()) : name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassWriter w = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(w, remapper), 0);
                    bytes = w.toByteArray();
                }
                // A fresh entry carries only the name, so size and checksum are worked out anew
                // for classes whose length changed.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}
