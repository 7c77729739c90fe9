// Stand-in for Minecraft's Text.
package net.minecraft;

import java.util.*;
import java.util.stream.Collectors;

public record class_2561(String text, List<class_124> formattings, List<class_2561> siblings) {
    public static class_2561 method_43470(String text) { return new class_2561(text, new ArrayList<>(), new ArrayList<>()); }
    public class_2561 method_27692(class_124 formatting) { formattings.add(formatting); return this; }
    public class_2561 method_27695(class_124... formattings) { this.formattings.addAll(List.of(formattings)); return this; }
    public class_2561 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }
    public String getString() { return text + siblings.stream().map(class_2561::getString).collect(Collectors.joining()); }
}
