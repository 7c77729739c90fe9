// Stand-in for Minecraft's PlayerEntity: one hand, an operator level, and the messages it is shown (printed).
package net.minecraft;

public class class_1657 extends class_1297 {
    public class_1799 mainHand = new class_1799(null, 0);
    private final int level;
    public class_1657(int level) { this.level = level; }
    public class_1799 method_5998(class_1268 hand) { return mainHand; }
    public class_1799 method_6047() { return mainHand; }
    public boolean method_5687(int level) { return this.level >= level; }
    public void method_7353(class_2561 message, boolean overlay) { System.out.println((overlay ? "[action bar] " : "") + message.getString()); }
}
