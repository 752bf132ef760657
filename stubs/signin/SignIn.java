/*
 * Stand-in for the maker's sign-in service (not rebuilt here; BaseConstants.ENABLE_LOGIN is off):
 * no one signs in, and the user on the device is a guest.
 */
package signin;

import com.zaldanor.component.generatedAPI.kotlinAPI.user.User;

public final class SignIn {
    private SignIn() {
    }

    public static User currentUser() {
        return new User("Guest", "", null);
    }
}
