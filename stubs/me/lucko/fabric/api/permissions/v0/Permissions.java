// Stand-in for fabric-permissions-api: without a permissions mod, the operator level decides.
package me.lucko.fabric.api.permissions.v0;

import net.minecraft.class_1657;
import net.minecraft.class_2168;

public class Permissions {
    public static boolean check(Object subject, String permission, int defaultRequiredLevel) {
        // Any other subject fails this cast, unlike the real library, which also takes any entity.
        return (subject instanceof class_2168 source ? source.player() : (class_1657) subject).method_5687(defaultRequiredLevel);
    }
}
