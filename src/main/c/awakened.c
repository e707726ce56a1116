/*
 * libAwakened: the velocities behind App's native methods. Each returns three floats: the sprite's
 * rotation in degrees (clockwise, y up, as the sprites are turned elsewhere in the game) and the
 * body's linear velocity x and y.
 */
#include <jni.h>
#include <math.h>

static jfloatArray result(JNIEnv *env, float vx, float vy)
{
	jfloat out[3] = {0, vx, vy};
	if (vx != 0 || vy != 0)
		out[0] = (jfloat) (atan2(-vy, vx) * 180.0 / M_PI);
	jfloatArray array = (*env)->NewFloatArray(env, 3);
	if (array != NULL)
		(*env)->SetFloatArrayRegion(env, array, 0, 3, out);
	return array;
}

/* Called as (targetX, targetY, zombieX, zombieY, stopDistance, speed): heads for the target at
 * speed, and stands still once within stopDistance of it. */
JNIEXPORT jfloatArray JNICALL Java_com_fennodor_awakenedhorror_App_getZombieVelocity(JNIEnv *env, jclass cls,
		jfloat tx, jfloat ty, jfloat zx, jfloat zy, jfloat stop, jfloat speed)
{
	float dx = tx - zx, dy = ty - zy;
	float dist = sqrtf(dx * dx + dy * dy);
	if (dist <= stop)
		return result(env, 0, 0);
	return result(env, dx / dist * speed, dy / dist * speed);
}

/* Called as (stickX, stickY, speed): the stick's deflection scales the speed. */
JNIEXPORT jfloatArray JNICALL Java_com_fennodor_awakenedhorror_App_getPlayerVelocity(JNIEnv *env, jclass cls,
		jfloat dx, jfloat dy, jfloat speed)
{
	return result(env, dx * speed, dy * speed);
}
