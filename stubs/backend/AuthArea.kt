// Stand-in for the app's backend server: sign-up by OTP, PIN login and the signed-in user's own profile.
package backend

import java.util.UUID

object AuthArea : Area {
    private fun sendOtp(phone: String) {
        val code = (100000..999999).random().toString()
        Store.otps[phone] = code
        println("[backend] OTP for $phone: $code")
    }

    private fun checkOtp(phone: String, code: String) {
        if (Store.otps[phone] != code) fail(400, "কোডটি সঠিক নয় বা মেয়াদ শেষ হয়ে গেছে")
        Store.otps.remove(phone)
    }

    private fun signIn(user: UserRow): Map<String, Any> {
        val token = UUID.randomUUID().toString()
        Store.sessions[token] = user.id
        return mapOf("accessToken" to token, "user" to user.json(), "hasPin" to (user.pin != null))
    }

    override fun register(r: Router) {
        r.get("auth/check-phone") { c ->
            val user = Store.userByPhone(c.query("phone").orEmpty())
            mapOf("exists" to (user != null), "hasPin" to (user?.pin != null))
        }
        r.post("auth/otp/request") { c -> sendOtp(c.need("phone")) }
        r.post("auth/otp/verify") { c ->
            val phone = c.need("phone")
            checkOtp(phone, c.need("code"))
            signIn(Store.userByPhone(phone) ?: Store.users.add(UserRow(phone = phone)))
        }
        r.post("auth/login-with-pin") { c ->
            // A phone whose account never set a PIN counts as unregistered: the app then signs it up by OTP.
            val user = Store.userByPhone(c.need("phone"))?.takeIf { it.pin != null }
                ?: fail(404, "এই নম্বরে কোনো অ্যাকাউন্ট নেই")
            if (user.pin != c.need("pin")) fail(401, "পিন সঠিক নয়")
            signIn(user)
        }
        r.post("auth/set-pin") { c -> c.me().pin = c.need("pin") }
        r.post("auth/pin/forgot") { c ->
            val phone = c.need("phone")
            Store.userByPhone(phone) ?: fail(404, "এই নম্বরে কোনো অ্যাকাউন্ট নেই")
            sendOtp(phone)
        }
        r.post("auth/pin/reset") { c ->
            val phone = c.need("phone")
            val user = Store.userByPhone(phone) ?: fail(404, "এই নম্বরে কোনো অ্যাকাউন্ট নেই")
            val pin = c.need("pin")
            checkOtp(phone, c.need("code"))
            user.pin = pin
            signIn(user)
        }

        r.get("users/me") { c -> c.me().json() }
        r.patch("users/me") { c ->
            val me = c.me()
            // Only the keys sent change; a null value clears the field.
            if (c.has("name")) me.name = c.str("name")?.trim().orEmpty()
            if (c.has("address")) me.address = c.str("address")
            if (c.has("bloodGroup")) me.bloodGroup = c.str("bloodGroup")
            if (c.has("lastDonatedAt")) me.lastDonatedAt = c.str("lastDonatedAt")
            if (c.has("bloodDonorOptOut")) me.bloodDonorOptOut = c.bool("bloodDonorOptOut") == true
            me.json()
        }
        r.post("users/me/occupations") { c ->
            val me = c.me()
            val name = c.need("occupationName")
            val occupation = Store.occupations.firstOrNull { it.name.equals(name, ignoreCase = true) }
                ?: Store.occupations.add(OccupationRow(name))
            // One link per occupation: adding it again only updates the note.
            val link = Store.userOccupations.firstOrNull { it.userId == me.id && it.occupationId == occupation.id }
                ?: Store.userOccupations.add(UserOccupationRow(me.id, occupation.id))
            link.note = c.str("note")
            link.json()
        }
        r.post("users/me/device-token") { c ->
            val me = c.me()
            val token = c.need("token")
            // A device token belongs to whoever signed in last on that device.
            Store.deviceTokens.removeIf { it.token == token }
            Store.deviceTokens.add(DeviceTokenRow(me.id, token))
        }
        r.post("users/me/device-token/remove") { c ->
            val me = c.me()
            val token = c.need("token")
            Store.deviceTokens.removeIf { it.userId == me.id && it.token == token }
        }
    }
}
