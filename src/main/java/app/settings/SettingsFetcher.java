/*
 * Backs several small interfaces with one class, and the int in kind decides only what toString
 * returns. parseSettings turns a settings JSON object into an AppSettings, using a fixed default
 * for each missing key and a time derived from the clock when no expiry is given. millis reads the
 * wall clock, and then ignores the previous task result and hands back a finished Task holding
 * TRUE. reset, recordValue and getLastError do nothing or return null. The View constructor fixes
 * kind at 5 and creates one of two insets helpers depending on the API level. toString picks a
 * byte array by kind and turns it into a String, and case 28 gets its bytes from decodeConstant.
 */
package app.settings;

import app.settings.SessionSettings;

import config.AppSettings;
import config.FeatureSettings;
import config.SettingsSource;

import text.SanitizedText;

import insets.InsetsControllerApi30;

import clock.TimeSource;

import reports.ReportUploader;

import clock.TimeSource;

import callbacks.SettingsCallback;

import crashlytics.bridge.BridgeHandler;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.view.View;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The five interfaces share one object. The only state is the final kind field, and the only
 * method that reads it is toString, so parseSettings, millis, then, reset, recordValue and
 * getLastError act the same whatever kind an instance was built with.
 */
public class SettingsFetcher implements SuccessContinuation, SettingsCallback, SettingsSource, TimeSource, ReportUploader {

	/**
	 * Set once by a constructor and never changed. toString switches on it, and no other method
	 * reads it. The View constructor always stores 5, which matches no toString case.
	 */
	public final int kind;

	/**
	 * Stores the value as given, with no range check. A kind that matches no case in toString,
	 * such as 5, 20 or 25, makes toString fall through to Object.toString rather than fail. For
	 * example, new SettingsFetcher(20).toString() returns the class name and hash code, while 21
	 * selects a byte array.
	 */
	public SettingsFetcher(int kind) {
		this.kind = kind;
	}

	/**
	 * Builds a 631-byte array from the local byte constants below and decodes it with new
	 * String(byte[]). The locals are not stored in declaration order: most slots take the next
	 * local, but many pairs and short runs are swapped, and a few locals are written into two
	 * slots. Each call allocates a new array and a new String and keeps nothing between calls. The
	 * only caller shown is toString when kind is 28.
	 */
	private final String decodeConstant() {
		// Each local holds one int literal narrowed to byte. A local's number does not match the
		// array index it ends up at, so changing one value means finding every slot that reads
		// that local, not just counting down the list.
		byte b1 = (byte) 26;
		byte b2 = (byte) 30;
		byte b3 = (byte) 1;
		byte b4 = (byte) 37;
		byte b5 = (byte) 76;
		byte b6 = (byte) 38;
		byte b7 = (byte) 36;
		byte b8 = (byte) 39;
		byte b9 = (byte) 4;
		byte b10 = (byte) 3;
		byte b11 = (byte) 34;
		byte b12 = (byte) 70;
		byte b13 = (byte) 29;
		byte b14 = (byte) 79;
		byte b15 = (byte) 20;
		byte b16 = (byte) 32;
		byte b17 = (byte) 75;
		byte b18 = (byte) 102;
		byte b19 = (byte) 123;
		byte b20 = (byte) 56;
		byte b21 = (byte) 59;
		byte b22 = (byte) 28;
		byte b23 = (byte) 5;
		byte b24 = (byte) 37;
		byte b25 = (byte) 50;
		byte b26 = (byte) 35;
		byte b27 = (byte) 104;
		byte b28 = (byte) 93;
		byte b29 = (byte) 19;
		byte b30 = (byte) 12;
		byte b31 = (byte) 59;
		byte b32 = (byte) 76;
		byte b33 = (byte) 38;
		byte b34 = (byte) 61;
		byte b35 = (byte) 91;
		byte b36 = (byte) 48;
		byte b37 = (byte) 35;
		byte b38 = (byte) 26;
		byte b39 = (byte) 30;
		byte b40 = (byte) 1;
		byte b41 = (byte) 89;
		byte b42 = (byte) 52;
		byte b43 = (byte) 38;
		byte b44 = (byte) 36;
		byte b45 = (byte) 23;
		byte b46 = (byte) 58;
		byte b47 = (byte) 25;
		byte b48 = (byte) 109;
		byte b49 = (byte) 98;
		byte b50 = (byte) 11;
		byte b51 = (byte) 25;
		byte b52 = (byte) 50;
		byte b53 = (byte) 51;
		byte b54 = (byte) 2;
		byte b55 = (byte) 106;
		byte b56 = (byte) 48;
		byte b57 = (byte) 97;
		byte b58 = (byte) 51;
		byte b59 = (byte) 34;
		byte b60 = (byte) 74;
		byte b61 = (byte) 7;
		byte b62 = (byte) 13;
		byte b63 = (byte) 28;
		byte b64 = (byte) 59;
		byte b65 = (byte) 33;
		byte b66 = (byte) 120;
		byte b67 = (byte) 65;
		byte b68 = (byte) 6;
		byte b69 = (byte) 47;
		byte b70 = (byte) 13;
		byte b71 = (byte) 13;
		byte b72 = (byte) 25;
		byte b73 = (byte) 15;
		byte b74 = (byte) 122;
		byte b75 = (byte) 92;
		byte b76 = (byte) 87;
		byte b77 = (byte) 49;
		byte b78 = (byte) 52;
		byte b79 = (byte) 126;
		byte b80 = (byte) 0;
		byte b81 = (byte) 97;
		byte b82 = (byte) 31;
		byte b83 = (byte) 26;
		byte b84 = (byte) 101;
		byte b85 = (byte) 97;
		byte b86 = (byte) 20;
		byte b87 = (byte) 80;
		byte b88 = (byte) 61;
		byte b89 = (byte) 121;
		byte b90 = (byte) 109;
		byte b91 = (byte) 122;
		byte b92 = (byte) 67;
		byte b93 = (byte) 41;
		byte b94 = (byte) 114;
		byte b95 = (byte) 29;
		byte b96 = (byte) 1;
		byte b97 = (byte) 4;
		byte b98 = (byte) 118;
		byte b99 = (byte) 39;
		byte b100 = (byte) 0;
		byte b101 = (byte) 93;
		byte b102 = (byte) 59;
		byte b103 = (byte) 26;
		byte b104 = (byte) 99;
		byte b105 = (byte) 60;
		byte b106 = (byte) 21;
		byte b107 = (byte) 66;
		byte b108 = (byte) 56;
		byte b109 = (byte) 96;
		byte b110 = (byte) 56;
		byte b111 = (byte) 118;
		byte b112 = (byte) 26;
		byte b113 = (byte) 61;
		byte b114 = (byte) 67;
		byte b115 = (byte) 38;
		byte b116 = (byte) 114;
		byte b117 = (byte) 6;
		byte b118 = (byte) 61;
		byte b119 = (byte) 30;
		byte b120 = (byte) 13;
		byte b121 = (byte) 109;
		byte b122 = (byte) 99;
		byte b123 = (byte) 25;
		byte b124 = (byte) 62;
		byte b125 = (byte) 6;
		byte b126 = (byte) 46;
		byte b127 = (byte) 75;
		byte b128 = (byte) 106;
		byte b129 = (byte) 35;
		byte b130 = (byte) 17;
		byte b131 = (byte) 31;
		byte b132 = (byte) 7;
		byte b133 = (byte) 58;
		byte b134 = (byte) 25;
		byte b135 = (byte) 118;
		byte b136 = (byte) 37;
		byte b137 = (byte) 11;
		byte b138 = (byte) 93;
		byte b139 = (byte) 36;
		byte b140 = (byte) 57;
		byte b141 = (byte) 45;
		byte b142 = (byte) 9;
		byte b143 = (byte) 29;
		byte b144 = (byte) 26;
		byte b145 = (byte) 113;
		byte b146 = (byte) 63;
		byte b147 = (byte) 22;
		byte b148 = (byte) 121;
		byte b149 = (byte) 65;
		byte b150 = (byte) 63;
		byte b151 = (byte) 74;
		byte b152 = (byte) 59;
		byte b153 = (byte) 114;
		byte b154 = (byte) 36;
		byte b155 = (byte) 39;
		byte b156 = (byte) 62;
		byte b157 = (byte) 80;
		byte b158 = (byte) 94;
		byte b159 = (byte) 84;
		byte b160 = (byte) 32;
		byte b161 = (byte) 125;
		byte b162 = (byte) 13;
		byte b163 = (byte) 119;
		byte b164 = (byte) 109;
		byte b165 = (byte) 41;
		byte b166 = (byte) 118;
		byte b167 = (byte) 70;
		byte b168 = (byte) 35;
		byte b169 = (byte) 3;
		byte b170 = (byte) 46;
		byte b171 = (byte) 81;
		byte b172 = (byte) 45;
		byte b173 = (byte) 61;
		byte b174 = (byte) 77;
		byte b175 = (byte) 39;
		byte b176 = (byte) 34;
		byte b177 = (byte) 7;
		byte b178 = (byte) 17;
		byte b179 = (byte) 34;
		byte b180 = (byte) 91;
		byte b181 = (byte) 96;
		byte b182 = (byte) 120;
		byte b183 = (byte) 115;
		byte b184 = (byte) 26;
		byte b185 = (byte) 62;
		byte b186 = (byte) 88;
		byte b187 = (byte) 48;
		byte b188 = (byte) 38;
		byte b189 = (byte) 109;
		byte b190 = (byte) 21;
		byte b191 = (byte) 25;
		byte b192 = (byte) 70;
		byte b193 = (byte) 109;
		byte b194 = (byte) 122;
		byte b195 = (byte) 65;
		byte b196 = (byte) 60;
		byte b197 = (byte) 19;
		byte b198 = (byte) 47;
		byte b199 = (byte) 64;
		byte b200 = (byte) 48;
		byte b201 = (byte) 50;
		byte b202 = (byte) 27;
		byte b203 = (byte) 19;
		byte b204 = (byte) 14;
		byte b205 = (byte) 5;
		byte b206 = (byte) 108;
		byte b207 = (byte) 118;
		byte b208 = (byte) 56;
		byte b209 = (byte) 43;
		byte b210 = (byte) 37;
		byte b211 = (byte) 32;
		byte b212 = (byte) 12;
		byte b213 = (byte) 111;
		byte b214 = (byte) 64;
		byte b215 = (byte) 58;
		byte b216 = (byte) 86;
		byte b217 = (byte) 57;
		byte b218 = (byte) 62;
		byte b219 = (byte) 83;
		byte b220 = (byte) 39;
		byte b221 = (byte) 30;
		byte b222 = (byte) 126;
		byte b223 = (byte) 66;
		byte b224 = (byte) 60;
		byte b225 = (byte) 6;
		byte b226 = (byte) 97;
		byte b227 = (byte) 60;
		byte b228 = (byte) 5;
		byte b229 = (byte) 120;
		byte b230 = (byte) 50;
		byte b231 = (byte) 79;
		byte b232 = (byte) 23;
		byte b233 = (byte) 65;
		byte b234 = (byte) 51;
		byte b235 = (byte) 89;
		byte b236 = (byte) 106;
		byte b237 = (byte) 52;
		byte b238 = (byte) 31;
		byte b239 = (byte) 19;
		byte b240 = (byte) 50;
		byte b241 = (byte) 11;
		byte b242 = (byte) 30;
		byte b243 = (byte) 57;
		byte b244 = (byte) 20;
		byte b245 = (byte) 104;
		byte b246 = (byte) 46;
		byte b247 = (byte) 120;
		byte b248 = (byte) 47;
		byte b249 = (byte) 51;
		byte b250 = (byte) 5;
		byte b251 = (byte) 36;
		byte b252 = (byte) 26;
		byte b253 = (byte) 91;
		byte b254 = (byte) 62;
		byte b255 = (byte) 51;
		byte b256 = (byte) 26;
		byte b257 = (byte) 17;
		byte b258 = (byte) 57;
		byte b259 = (byte) 76;
		byte b260 = (byte) 63;
		byte b261 = (byte) 30;
		byte b262 = (byte) 61;
		byte b263 = (byte) 61;
		byte b264 = (byte) 31;
		byte b265 = (byte) 4;
		byte b266 = (byte) 109;
		byte b267 = (byte) 117;
		byte b268 = (byte) 25;
		byte b269 = (byte) 12;
		byte b270 = (byte) 53;
		byte b271 = (byte) 48;
		byte b272 = (byte) 92;
		byte b273 = (byte) 106;
		byte b274 = (byte) 58;
		byte b275 = (byte) 23;
		byte b276 = (byte) 31;
		byte b277 = (byte) 24;
		byte b278 = (byte) 15;
		byte b279 = (byte) 46;
		byte b280 = (byte) 50;
		byte b281 = (byte) 46;
		byte b282 = (byte) 104;
		byte b283 = (byte) 93;
		byte b284 = (byte) 29;
		byte b285 = (byte) 3;
		byte b286 = (byte) 34;
		byte b287 = (byte) 38;
		byte b288 = (byte) 30;
		byte b289 = (byte) 25;
		byte b290 = (byte) 80;
		byte b291 = (byte) 50;
		byte b292 = (byte) 37;
		byte b293 = (byte) 87;
		byte b294 = (byte) 55;
		byte b295 = (byte) 125;
		byte b296 = (byte) 70;
		byte b297 = (byte) 1;
		byte b298 = (byte) 44;
		byte b299 = (byte) 31;
		byte b300 = (byte) 39;
		byte b301 = (byte) 15;
		byte b302 = (byte) 4;
		byte b303 = (byte) 51;
		byte b304 = (byte) 25;
		byte b305 = (byte) 29;
		byte b306 = (byte) 51;
		byte b307 = (byte) 33;
		byte b308 = (byte) 46;
		byte b309 = (byte) 75;
		byte b310 = (byte) 53;
		byte b311 = (byte) 64;
		byte b312 = (byte) 51;
		byte b313 = (byte) 61;
		byte b314 = (byte) 68;
		byte b315 = (byte) 36;
		byte b316 = (byte) 70;
		byte b317 = (byte) 53;
		byte b318 = (byte) 25;
		byte b319 = (byte) 104;
		byte b320 = (byte) 4;
		byte b321 = (byte) 120;
		byte b322 = (byte) 34;
		byte b323 = (byte) 38;
		byte b324 = (byte) 51;
		byte b325 = (byte) 3;
		byte b326 = (byte) 26;
		byte b327 = (byte) 80;
		byte b328 = (byte) 56;
		byte b329 = (byte) 56;
		byte b330 = (byte) 26;
		byte b331 = (byte) 30;
		byte b332 = (byte) 19;
		byte b333 = (byte) 33;
		byte b334 = (byte) 93;
		byte b335 = (byte) 114;
		byte b336 = (byte) 33;
		byte b337 = (byte) 61;
		byte b338 = (byte) 30;
		byte b339 = (byte) 1;
		byte b340 = (byte) 127;
		byte b341 = (byte) 25;
		byte b342 = (byte) 115;
		byte b343 = (byte) 40;
		byte b344 = (byte) 12;
		byte b345 = (byte) 72;
		byte b346 = (byte) 59;
		byte b347 = (byte) 41;
		byte b348 = (byte) 19;
		byte b349 = (byte) 57;
		byte b350 = (byte) 72;
		byte b351 = (byte) 14;
		byte b352 = (byte) 38;
		byte b353 = (byte) 41;
		byte b354 = (byte) 41;
		byte b355 = (byte) 40;
		byte b356 = (byte) 53;
		byte b357 = (byte) 1;
		byte b358 = (byte) 111;
		byte b359 = (byte) 64;
		byte b360 = (byte) 120;
		byte b361 = (byte) 69;
		byte b362 = (byte) 59;
		byte b363 = (byte) 38;
		byte b364 = (byte) 88;
		byte b365 = (byte) 35;
		byte b366 = (byte) 60;
		byte b367 = (byte) 87;
		byte b368 = (byte) 13;
		byte b369 = (byte) 35;
		byte b370 = (byte) 50;
		byte b371 = (byte) 74;
		byte b372 = (byte) 31;
		byte b373 = (byte) 90;
		byte b374 = (byte) 69;
		byte b375 = (byte) 67;
		byte b376 = (byte) 47;
		byte b377 = (byte) 55;
		byte b378 = (byte) 50;
		byte b379 = (byte) 71;
		byte b380 = (byte) 42;
		byte b381 = (byte) 82;
		byte b382 = (byte) 52;
		byte b383 = (byte) 48;
		byte b384 = (byte) 58;
		byte b385 = (byte) 68;
		byte b386 = (byte) 108;
		byte b387 = (byte) 118;
		byte b388 = (byte) 13;
		byte b389 = (byte) 43;
		byte b390 = (byte) 57;
		byte b391 = (byte) 50;
		byte b392 = (byte) 29;
		byte b393 = (byte) 55;
		byte b394 = (byte) 9;
		byte b395 = (byte) 35;
		byte b396 = (byte) 6;
		byte b397 = (byte) 25;
		byte b398 = (byte) 28;
		byte b399 = (byte) 90;
		byte b400 = (byte) 83;
		byte b401 = (byte) 43;
		byte b402 = (byte) 122;
		byte b403 = (byte) 95;
		byte b404 = (byte) 52;
		byte b405 = (byte) 126;
		byte b406 = (byte) 97;
		byte b407 = (byte) 26;
		byte b408 = (byte) 31;
		byte b409 = (byte) 70;
		byte b410 = (byte) 108;
		byte b411 = (byte) 84;
		byte b412 = (byte) 16;
		byte b413 = (byte) 127;
		byte b414 = (byte) 109;
		byte b415 = (byte) 109;
		byte b416 = (byte) 31;
		byte b417 = (byte) 65;
		byte b418 = (byte) 47;
		byte b419 = (byte) 93;
		byte b420 = (byte) 126;
		byte b421 = (byte) 45;
		byte b422 = (byte) 122;
		byte b423 = (byte) 4;
		byte b424 = (byte) 63;
		byte b425 = (byte) 52;
		byte b426 = (byte) 100;
		byte b427 = (byte) 3;
		byte b428 = (byte) 19;
		byte b429 = (byte) 12;
		byte b430 = (byte) 59;
		byte b431 = (byte) 38;
		byte b432 = (byte) 37;
		byte b433 = (byte) 48;
		byte b434 = (byte) 25;
		byte b435 = (byte) 122;
		byte b436 = (byte) 89;
		byte b437 = (byte) 6;
		byte b438 = (byte) 60;
		byte b439 = (byte) 113;
		byte b440 = (byte) 106;
		byte b441 = (byte) 91;
		byte b442 = (byte) 51;
		byte b443 = (byte) 32;
		byte b444 = (byte) 92;
		byte b445 = (byte) 49;
		byte b446 = (byte) 24;
		byte b447 = (byte) 90;
		byte b448 = (byte) 68;
		byte b449 = (byte) 17;
		byte b450 = (byte) 115;
		byte b451 = (byte) 40;
		byte b452 = (byte) 70;
		byte b453 = (byte) 72;
		byte b454 = (byte) 59;
		byte b455 = (byte) 41;
		byte b456 = (byte) 59;
		byte b457 = (byte) 19;
		byte b458 = (byte) 72;
		byte b459 = (byte) 37;
		byte b460 = (byte) 4;
		byte b461 = (byte) 47;
		byte b462 = (byte) 81;
		byte b463 = (byte) 54;
		byte b464 = (byte) 46;
		byte b465 = (byte) 49;
		byte b466 = (byte) 12;
		byte b467 = (byte) 50;
		byte b468 = (byte) 64;
		byte b469 = (byte) 88;
		byte b470 = (byte) 125;
		byte b471 = (byte) 58;
		byte b472 = (byte) 35;
		byte b473 = (byte) 33;
		byte b474 = (byte) 92;
		byte b475 = (byte) 87;
		byte b476 = (byte) 125;
		byte b477 = (byte) 108;
		byte b478 = (byte) 126;
		byte b479 = (byte) 48;
		byte b480 = (byte) 34;
		byte b481 = (byte) 33;
		byte b482 = (byte) 74;
		byte b483 = (byte) 8;
		byte b484 = (byte) 4;
		byte b485 = (byte) 91;
		byte b486 = (byte) 87;
		byte b487 = (byte) 127;
		byte b488 = (byte) 12;
		byte b489 = (byte) 109;
		byte b490 = (byte) 12;
		byte b491 = (byte) 65;
		byte b492 = (byte) 51;
		byte b493 = (byte) 65;
		byte b494 = (byte) 17;
		byte b495 = (byte) 9;
		byte b496 = (byte) 7;
		byte b497 = (byte) 114;
		byte b498 = (byte) 37;
		byte b499 = (byte) 122;
		byte b500 = (byte) 0;
		byte b501 = (byte) 56;
		byte b502 = (byte) 120;
		byte b503 = (byte) 18;
		byte b504 = (byte) 65;
		byte b505 = (byte) 49;
		byte b506 = (byte) 13;
		byte b507 = (byte) 21;
		byte b508 = (byte) 3;
		byte b509 = (byte) 4;
		byte b510 = (byte) 71;
		byte b511 = (byte) 71;
		byte b512 = (byte) 55;
		byte b513 = (byte) 41;
		byte b514 = (byte) 89;
		byte b515 = (byte) 34;
		byte b516 = (byte) 126;
		byte b517 = (byte) 27;
		byte b518 = (byte) 0;
		byte b519 = (byte) 97;
		byte b520 = (byte) 26;
		byte b521 = (byte) 46;
		byte b522 = (byte) 84;
		byte b523 = (byte) 91;
		byte b524 = (byte) 13;
		byte b525 = (byte) 39;
		byte b526 = (byte) 97;
		byte b527 = (byte) 79;
		byte b528 = (byte) 53;
		byte b529 = (byte) 61;
		byte b530 = (byte) 19;
		byte b531 = (byte) 32;
		byte b532 = (byte) 51;
		byte b533 = (byte) 31;
		byte b534 = (byte) 25;
		byte b535 = (byte) 37;
		byte b536 = (byte) 5;
		byte b537 = (byte) 100;
		byte b538 = (byte) 53;
		byte b539 = (byte) 77;
		byte b540 = (byte) 41;
		byte b541 = (byte) 50;
		byte b542 = (byte) 49;
		byte b543 = (byte) 13;
		byte b544 = (byte) 27;
		byte b545 = (byte) 3;
		byte b546 = (byte) 96;
		byte b547 = (byte) 100;
		byte b548 = (byte) 122;
		byte b549 = (byte) 63;
		byte b550 = (byte) 87;
		byte b551 = (byte) 89;
		byte b552 = (byte) 48;
		byte b553 = (byte) 49;
		byte b554 = (byte) 116;
		byte b555 = (byte) 37;
		byte b556 = (byte) 15;
		byte b557 = (byte) 48;
		byte b558 = (byte) 64;
		byte b559 = (byte) 84;
		byte b560 = (byte) 16;
		byte b561 = (byte) 34;
		byte b562 = (byte) 109;
		byte b563 = (byte) 121;
		byte b564 = (byte) 39;
		byte b565 = (byte) 54;
		byte b566 = (byte) 67;
		byte b567 = (byte) 61;
		byte b568 = (byte) 97;
		byte b569 = (byte) 13;
		byte b570 = (byte) 4;
		byte b571 = (byte) 56;
		byte b572 = (byte) 52;
		byte b573 = (byte) 122;
		byte b574 = (byte) 25;
		byte b575 = (byte) 37;
		byte b576 = (byte) 77;
		byte b577 = (byte) 39;
		byte b578 = (byte) 36;
		byte b579 = (byte) 38;
		byte b580 = (byte) 29;
		byte b581 = (byte) 1;
		byte b582 = (byte) 37;
		byte b583 = (byte) 80;
		byte b584 = (byte) 22;
		byte b585 = (byte) 83;
		byte b586 = (byte) 56;
		byte b587 = (byte) 35;
		byte b588 = (byte) 72;
		byte b589 = (byte) 44;
		byte b590 = (byte) 114;
		byte b591 = (byte) 19;
		byte b592 = (byte) 2;
		byte b593 = (byte) 111;
		byte b594 = (byte) 25;
		byte b595 = (byte) 32;
		byte b596 = (byte) 29;
		byte b597 = (byte) 54;
		byte b598 = (byte) 50;
		byte b599 = (byte) 46;
		byte b600 = (byte) 79;
		byte b601 = (byte) 38;
		byte b602 = (byte) 33;
		byte b603 = (byte) 86;
		byte b604 = (byte) 122;
		byte b605 = (byte) 68;
		byte b606 = (byte) 39;
		byte b607 = (byte) 33;
		byte b608 = (byte) 46;
		byte b609 = (byte) 18;
		byte b610 = (byte) 44;
		byte b611 = (byte) 116;
		byte b612 = (byte) 34;
		byte b613 = (byte) 38;
		byte b614 = (byte) 51;
		byte b615 = (byte) 33;
		byte b616 = (byte) 3;
		byte b617 = (byte) 26;
		byte b618 = (byte) 80;
		byte b619 = (byte) 56;
		byte b620 = (byte) 56;
		byte b621 = (byte) 26;
		byte b622 = (byte) 30;
		// The length 631 must match the highest index written, 630. A shorter array throws
		// ArrayIndexOutOfBoundsException at the first write past its end. A longer one leaves
		// trailing zero bytes that new String then decodes into the result.
		byte[] bytes = new byte[631];
		bytes[0] = b1;
		bytes[1] = b2;
		bytes[2] = b3;
		bytes[3] = b4;
		bytes[4] = b5;
		bytes[5] = b6;
		bytes[6] = b7;
		bytes[7] = b8;
		bytes[8] = b9;
		bytes[9] = b10;
		bytes[10] = b11;
		bytes[11] = b12;
		bytes[12] = b13;
		bytes[13] = b14;
		bytes[14] = b15;
		bytes[15] = b16;
		// The first point where declaration order and array order part: slot 16 takes b20, and
		// b17, b18 and b19 move up into slots 17 to 19. Later swaps work the same way, for example
		// slot 26 takes b28 and slot 27 takes b27.
		bytes[16] = b20;
		bytes[17] = b17;
		bytes[18] = b18;
		bytes[19] = b19;
		bytes[20] = b21;
		bytes[21] = b24;
		bytes[22] = b22;
		bytes[23] = b23;
		bytes[24] = b25;
		bytes[25] = b26;
		bytes[26] = b28;
		bytes[27] = b27;
		bytes[28] = b29;
		bytes[29] = b30;
		bytes[30] = b31;
		bytes[31] = b33;
		bytes[32] = b32;
		bytes[33] = b34;
		bytes[34] = b35;
		bytes[35] = b36;
		bytes[36] = b37;
		bytes[37] = b38;
		bytes[38] = b39;
		bytes[39] = b40;
		bytes[40] = b42;
		bytes[41] = b41;
		bytes[42] = b43;
		bytes[43] = b44;
		bytes[44] = b46;
		bytes[45] = b45;
		bytes[46] = b47;
		bytes[47] = b48;
		bytes[48] = b51;
		bytes[49] = b49;
		bytes[50] = b50;
		bytes[51] = b52;
		bytes[52] = b53;
		bytes[53] = b56;
		bytes[54] = b54;
		bytes[55] = b55;
		bytes[56] = b57;
		bytes[57] = b58;
		bytes[58] = b59;
		bytes[59] = b62;
		bytes[60] = b60;
		bytes[61] = b61;
		bytes[62] = b64;
		bytes[63] = b63;
		bytes[64] = b65;
		bytes[65] = b66;
		bytes[66] = b67;
		bytes[67] = b68;
		bytes[68] = b69;
		bytes[69] = b70;
		bytes[70] = b71;
		bytes[71] = b72;
		bytes[72] = b74;
		bytes[73] = b73;
		bytes[74] = b76;
		bytes[75] = b75;
		bytes[76] = b77;
		bytes[77] = b78;
		// Slot 78 takes b67 again, the same local already written at slot 66. Reused locals like
		// this one, and b148, b160, b143, b189, b210, b64 and b615 further down, mean some values
		// appear twice in the output while some declared locals are never placed.
		bytes[78] = b67;
		bytes[79] = b79;
		bytes[80] = b81;
		bytes[81] = b80;
		bytes[82] = b82;
		bytes[83] = b83;
		bytes[84] = b85;
		bytes[85] = b84;
		bytes[86] = b87;
		bytes[87] = b86;
		bytes[88] = b88;
		bytes[89] = b90;
		bytes[90] = b89;
		bytes[91] = b91;
		bytes[92] = b93;
		bytes[93] = b92;
		bytes[94] = b94;
		bytes[95] = b95;
		bytes[96] = b96;
		bytes[97] = b97;
		bytes[98] = b99;
		bytes[99] = b98;
		bytes[100] = b101;
		bytes[101] = b100;
		bytes[102] = b102;
		bytes[103] = b103;
		bytes[104] = b108;
		bytes[105] = b104;
		bytes[106] = b105;
		bytes[107] = b106;
		bytes[108] = b107;
		bytes[109] = b110;
		bytes[110] = b109;
		bytes[111] = b112;
		bytes[112] = b111;
		bytes[113] = b113;
		bytes[114] = b115;
		bytes[115] = b114;
		bytes[116] = b116;
		bytes[117] = b117;
		bytes[118] = b118;
		bytes[119] = b119;
		bytes[120] = b120;
		bytes[121] = b121;
		bytes[122] = b123;
		bytes[123] = b122;
		bytes[124] = b125;
		bytes[125] = b124;
		bytes[126] = b126;
		bytes[127] = b129;
		bytes[128] = b127;
		bytes[129] = b128;
		bytes[130] = b131;
		bytes[131] = b130;
		bytes[132] = b133;
		bytes[133] = b132;
		bytes[134] = b134;
		bytes[135] = b136;
		bytes[136] = b135;
		bytes[137] = b138;
		bytes[138] = b137;
		bytes[139] = b139;
		bytes[140] = b143;
		bytes[141] = b140;
		bytes[142] = b141;
		bytes[143] = b142;
		bytes[144] = b144;
		bytes[145] = b149;
		bytes[146] = b145;
		bytes[147] = b146;
		bytes[148] = b147;
		bytes[149] = b148;
		bytes[150] = b152;
		bytes[151] = b150;
		bytes[152] = b151;
		bytes[153] = b153;
		bytes[154] = b154;
		bytes[155] = b155;
		bytes[156] = b157;
		bytes[157] = b156;
		bytes[158] = b160;
		bytes[159] = b158;
		bytes[160] = b159;
		bytes[161] = b162;
		bytes[162] = b161;
		bytes[163] = b164;
		bytes[164] = b148;
		bytes[165] = b163;
		bytes[166] = b165;
		bytes[167] = b167;
		bytes[168] = b160;
		bytes[169] = b166;
		bytes[170] = b168;
		bytes[171] = b169;
		bytes[172] = b170;
		bytes[173] = b173;
		bytes[174] = b171;
		bytes[175] = b172;
		bytes[176] = b175;
		bytes[177] = b174;
		bytes[178] = b176;
		bytes[179] = b179;
		bytes[180] = b177;
		bytes[181] = b178;
		bytes[182] = b180;
		bytes[183] = b182;
		bytes[184] = b181;
		bytes[185] = b184;
		bytes[186] = b183;
		bytes[187] = b187;
		bytes[188] = b185;
		bytes[189] = b186;
		bytes[190] = b188;
		bytes[191] = b189;
		bytes[192] = b191;
		bytes[193] = b190;
		bytes[194] = b192;
		bytes[195] = b193;
		bytes[196] = b194;
		bytes[197] = b195;
		bytes[198] = b197;
		bytes[199] = b196;
		bytes[200] = b198;
		bytes[201] = b200;
		bytes[202] = b199;
		bytes[203] = b201;
		bytes[204] = b203;
		bytes[205] = b202;
		bytes[206] = b208;
		bytes[207] = b204;
		bytes[208] = b205;
		bytes[209] = b206;
		bytes[210] = b207;
		bytes[211] = b210;
		bytes[212] = b209;
		bytes[213] = b211;
		bytes[214] = b212;
		bytes[215] = b215;
		bytes[216] = b213;
		bytes[217] = b214;
		bytes[218] = b220;
		bytes[219] = b216;
		bytes[220] = b217;
		bytes[221] = b218;
		bytes[222] = b219;
		bytes[223] = b221;
		bytes[224] = b222;
		bytes[225] = b225;
		bytes[226] = b223;
		bytes[227] = b224;
		bytes[228] = b226;
		bytes[229] = b229;
		bytes[230] = b227;
		bytes[231] = b228;
		bytes[232] = b230;
		bytes[233] = b233;
		bytes[234] = b143;
		bytes[235] = b231;
		bytes[236] = b232;
		bytes[237] = b234;
		bytes[238] = b237;
		bytes[239] = b235;
		bytes[240] = b236;
		bytes[241] = b238;
		bytes[242] = b239;
		bytes[243] = b240;
		bytes[244] = b242;
		bytes[245] = b241;
		bytes[246] = b246;
		bytes[247] = b243;
		// The chained assignment stores b244 into slot 248 and also keeps that same byte in b623,
		// because a Java assignment expression evaluates to the value assigned. b623 is read again
		// at slot 362.
		byte b623 = bytes[248] = b244;
		bytes[249] = b245;
		bytes[250] = b247;
		bytes[251] = b248;
		bytes[252] = b249;
		bytes[253] = b251;
		bytes[254] = b250;
		bytes[255] = b252;
		bytes[256] = b253;
		bytes[257] = b255;
		bytes[258] = b254;
		bytes[259] = b256;
		bytes[260] = b261;
		bytes[261] = b257;
		bytes[262] = b258;
		bytes[263] = b259;
		bytes[264] = b260;
		bytes[265] = b262;
		bytes[266] = b263;
		bytes[267] = b264;
		bytes[268] = b265;
		bytes[269] = b266;
		bytes[270] = b268;
		bytes[271] = b267;
		bytes[272] = b269;
		bytes[273] = b271;
		bytes[274] = b270;
		bytes[275] = b274;
		bytes[276] = b272;
		bytes[277] = b273;
		bytes[278] = b276;
		bytes[279] = b275;
		bytes[280] = b279;
		bytes[281] = b277;
		bytes[282] = b278;
		bytes[283] = b280;
		bytes[284] = b281;
		bytes[285] = b283;
		bytes[286] = b282;
		bytes[287] = b284;
		bytes[288] = b285;
		bytes[289] = b286;
		bytes[290] = b287;
		bytes[291] = b288;
		bytes[292] = b289;
		bytes[293] = b290;
		bytes[294] = b291;
		bytes[295] = b292;
		bytes[296] = b293;
		bytes[297] = b296;
		bytes[298] = b294;
		bytes[299] = b295;
		bytes[300] = b297;
		bytes[301] = b299;
		bytes[302] = b298;
		bytes[303] = b300;
		bytes[304] = b302;
		bytes[305] = b301;
		bytes[306] = b303;
		bytes[307] = b304;
		bytes[308] = b305;
		bytes[309] = b306;
		bytes[310] = b307;
		bytes[311] = b308;
		bytes[312] = b312;
		bytes[313] = b309;
		bytes[314] = b310;
		bytes[315] = b311;
		bytes[316] = b313;
		bytes[317] = b315;
		bytes[318] = b314;
		bytes[319] = b316;
		bytes[320] = b318;
		bytes[321] = b317;
		bytes[322] = b320;
		bytes[323] = b319;
		bytes[324] = b321;
		bytes[325] = b322;
		bytes[326] = b323;
		bytes[327] = b324;
		bytes[328] = b325;
		bytes[329] = b326;
		bytes[330] = b327;
		bytes[331] = b328;
		bytes[332] = b329;
		bytes[333] = b330;
		bytes[334] = b331;
		bytes[335] = b332;
		bytes[336] = b333;
		bytes[337] = b334;
		bytes[338] = b335;
		bytes[339] = b336;
		bytes[340] = b337;
		bytes[341] = b338;
		bytes[342] = b339;
		bytes[343] = b189;
		bytes[344] = b341;
		bytes[345] = b340;
		bytes[346] = b344;
		bytes[347] = b342;
		bytes[348] = b343;
		bytes[349] = b346;
		bytes[350] = b345;
		bytes[351] = b347;
		bytes[352] = b348;
		bytes[353] = b352;
		bytes[354] = b349;
		bytes[355] = b350;
		bytes[356] = b351;
		bytes[357] = b353;
		bytes[358] = b354;
		bytes[359] = b357;
		bytes[360] = b355;
		bytes[361] = b356;
		// Slot 362 repeats the byte already stored at slot 248, taken from b623 rather than from
		// b244 directly. Changing b244 changes both slots.
		bytes[362] = b623;
		bytes[363] = b360;
		bytes[364] = b358;
		bytes[365] = b359;
		bytes[366] = b362;
		bytes[367] = b361;
		bytes[368] = b363;
		bytes[369] = b365;
		bytes[370] = b364;
		bytes[371] = b367;
		bytes[372] = b366;
		bytes[373] = b210;
		bytes[374] = b368;
		bytes[375] = b64;
		bytes[376] = b369;
		bytes[377] = b370;
		bytes[378] = b372;
		bytes[379] = b371;
		bytes[380] = b376;
		bytes[381] = b373;
		bytes[382] = b374;
		bytes[383] = b375;
		bytes[384] = b378;
		bytes[385] = b377;
		bytes[386] = b382;
		bytes[387] = b379;
		bytes[388] = b380;
		bytes[389] = b381;
		bytes[390] = b383;
		bytes[391] = b384;
		bytes[392] = b388;
		bytes[393] = b385;
		bytes[394] = b386;
		bytes[395] = b387;
		bytes[396] = b391;
		bytes[397] = b389;
		bytes[398] = b390;
		bytes[399] = b392;
		bytes[400] = b395;
		bytes[401] = b393;
		bytes[402] = b394;
		bytes[403] = b396;
		bytes[404] = b397;
		bytes[405] = b402;
		bytes[406] = b398;
		bytes[407] = b399;
		bytes[408] = b400;
		bytes[409] = b401;
		bytes[410] = b404;
		bytes[411] = b403;
		bytes[412] = b405;
		bytes[413] = b406;
		bytes[414] = b407;
		bytes[415] = b408;
		bytes[416] = b409;
		bytes[417] = b414;
		bytes[418] = b410;
		bytes[419] = b411;
		bytes[420] = b412;
		bytes[421] = b413;
		bytes[422] = b415;
		bytes[423] = b416;
		bytes[424] = b417;
		bytes[425] = b418;
		bytes[426] = b419;
		bytes[427] = b420;
		bytes[428] = b422;
		bytes[429] = b421;
		bytes[430] = b423;
		bytes[431] = b425;
		// Same pattern as b623: b624 keeps the value of b424 as it is written to slot 432, and
		// slot 597 reuses it.
		byte b624 = bytes[432] = b424;
		bytes[433] = b427;
		bytes[434] = b426;
		bytes[435] = b428;
		bytes[436] = b429;
		bytes[437] = b430;
		bytes[438] = b431;
		bytes[439] = b432;
		bytes[440] = b433;
		bytes[441] = b434;
		bytes[442] = b435;
		bytes[443] = b437;
		bytes[444] = b436;
		bytes[445] = b441;
		bytes[446] = b438;
		bytes[447] = b439;
		bytes[448] = b440;
		bytes[449] = b442;
		bytes[450] = b443;
		bytes[451] = b445;
		bytes[452] = b444;
		bytes[453] = b452;
		bytes[454] = b446;
		bytes[455] = b447;
		bytes[456] = b448;
		bytes[457] = b449;
		bytes[458] = b450;
		bytes[459] = b451;
		bytes[460] = b454;
		bytes[461] = b453;
		bytes[462] = b455;
		bytes[463] = b457;
		bytes[464] = b456;
		bytes[465] = b459;
		bytes[466] = b458;
		bytes[467] = b460;
		bytes[468] = b461;
		bytes[469] = b464;
		bytes[470] = b462;
		bytes[471] = b463;
		bytes[472] = b465;
		bytes[473] = b466;
		bytes[474] = b467;
		bytes[475] = b471;
		bytes[476] = b468;
		bytes[477] = b469;
		bytes[478] = b470;
		bytes[479] = b472;
		bytes[480] = b473;
		bytes[481] = b475;
		bytes[482] = b474;
		bytes[483] = b478;
		bytes[484] = b476;
		bytes[485] = b477;
		bytes[486] = b479;
		bytes[487] = b480;
		bytes[488] = b481;
		bytes[489] = b484;
		bytes[490] = b482;
		bytes[491] = b483;
		bytes[492] = b485;
		bytes[493] = b486;
		bytes[494] = b488;
		bytes[495] = b487;
		bytes[496] = b489;
		bytes[497] = b490;
		bytes[498] = b491;
		bytes[499] = b492;
		bytes[500] = b493;
		bytes[501] = b497;
		bytes[502] = b494;
		bytes[503] = b495;
		bytes[504] = b496;
		bytes[505] = b498;
		bytes[506] = b499;
		bytes[507] = b501;
		bytes[508] = b500;
		bytes[509] = b502;
		bytes[510] = b504;
		bytes[511] = b503;
		bytes[512] = b505;
		bytes[513] = b506;
		bytes[514] = b508;
		bytes[515] = b507;
		bytes[516] = b509;
		bytes[517] = b513;
		bytes[518] = b510;
		bytes[519] = b511;
		bytes[520] = b512;
		bytes[521] = b515;
		bytes[522] = b514;
		bytes[523] = b516;
		bytes[524] = b519;
		bytes[525] = b517;
		bytes[526] = b518;
		bytes[527] = b520;
		bytes[528] = b521;
		bytes[529] = b523;
		bytes[530] = b522;
		bytes[531] = b524;
		bytes[532] = b525;
		bytes[533] = b526;
		bytes[534] = b529;
		bytes[535] = b527;
		bytes[536] = b528;
		bytes[537] = b530;
		bytes[538] = b531;
		bytes[539] = b532;
		bytes[540] = b534;
		bytes[541] = b533;
		bytes[542] = b535;
		bytes[543] = b540;
		bytes[544] = b536;
		bytes[545] = b537;
		bytes[546] = b538;
		bytes[547] = b539;
		bytes[548] = b541;
		bytes[549] = b542;
		bytes[550] = b543;
		bytes[551] = b545;
		bytes[552] = b544;
		bytes[553] = b548;
		bytes[554] = b546;
		bytes[555] = b547;
		bytes[556] = b550;
		bytes[557] = b549;
		bytes[558] = b552;
		bytes[559] = b551;
		bytes[560] = b553;
		bytes[561] = b555;
		bytes[562] = b554;
		bytes[563] = b561;
		bytes[564] = b556;
		bytes[565] = b557;
		bytes[566] = b558;
		bytes[567] = b559;
		bytes[568] = b560;
		bytes[569] = b564;
		bytes[570] = b562;
		bytes[571] = b563;
		bytes[572] = b568;
		bytes[573] = b565;
		bytes[574] = b566;
		bytes[575] = b567;
		bytes[576] = b571;
		bytes[577] = b569;
		bytes[578] = b570;
		bytes[579] = b572;
		bytes[580] = b573;
		bytes[581] = b574;
		bytes[582] = b575;
		bytes[583] = b577;
		bytes[584] = b576;
		bytes[585] = b578;
		bytes[586] = b579;
		bytes[587] = b580;
		bytes[588] = b581;
		bytes[589] = b583;
		bytes[590] = b582;
		bytes[591] = b586;
		bytes[592] = b584;
		bytes[593] = b585;
		bytes[594] = b590;
		bytes[595] = b587;
		bytes[596] = b588;
		// Slot 597 gets b624, so slots 432 and 597 always hold the same byte.
		bytes[597] = b624;
		bytes[598] = b589;
		bytes[599] = b595;
		bytes[600] = b591;
		bytes[601] = b592;
		bytes[602] = b593;
		bytes[603] = b594;
		bytes[604] = b596;
		bytes[605] = b599;
		bytes[606] = b597;
		bytes[607] = b598;
		bytes[608] = b601;
		bytes[609] = b600;
		bytes[610] = b602;
		bytes[611] = b603;
		// Slot 612 takes b615, out of order, and b615 is written again three slots later at 623.
		bytes[612] = b615;
		bytes[613] = b604;
		bytes[614] = b605;
		bytes[615] = b606;
		bytes[616] = b607;
		bytes[617] = b608;
		bytes[618] = b609;
		bytes[619] = b610;
		bytes[620] = b611;
		bytes[621] = b612;
		bytes[622] = b613;
		bytes[623] = b614;
		bytes[624] = b616;
		bytes[625] = b617;
		bytes[626] = b618;
		bytes[627] = b619;
		bytes[628] = b620;
		bytes[629] = b621;
		bytes[630] = b622;
		// new String(byte[]) decodes with the platform default charset, so the exact characters
		// follow that charset. The zero bytes in the array, such as b80 and b100, become U+0000
		// characters in the result and do not end it early.
		return new String(bytes);
	}

	/**
	 * Empty body, so calling it changes nothing, kind included, and it can be called any number of
	 * times.
	 */
	@Override
	public void reset() {
	}

	/**
	 * Always returns null, whatever happened before, so callers must treat null as no error
	 * recorded.
	 */
	@Override
	public String getLastError() {
		return null;
	}

	/**
	 * Both arguments are discarded. Nothing is stored, so a later getLastError or any other call
	 * cannot see the value.
	 */
	@Override
	public void recordValue(String key, long value) {
	}

	/**
	 * PackageManager.GET_SIGNATURES asks for the signatures array to be filled
	 * in. If the package is not installed, NameNotFoundException propagates to the caller instead
	 * of being turned into an empty result.
	 */
	public Signature[] getPackageSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
		// The result is the signatures field of the PackageInfo that getPackageInfo returns for
		// this package. No other check or filter is applied here.
		return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
	}

	/**
	 * A plain instanceof test. A null argument gives false, as does any CharSequence that is not a
	 * SanitizedText, such as a String.
	 */
	public boolean isSanitizedText(CharSequence text) {
		return text instanceof SanitizedText;
	}

	/**
	 * Reads the top-level keys with org.json opt* calls, so a missing key, or one that cannot be
	 * read as a number, falls back to the default written beside it. The "features" object is the
	 * exception: it is required, and without it the method throws JSONException instead of
	 * returning. The clock-based expiry is worked out here at parse time, so two calls on the same
	 * JSON can give different expiresAt values.
	 */
	@Override // SettingsSource
	public AppSettings parseSettings(TimeSource settingsContext, JSONObject jsonObject) throws JSONException {
		jsonObject.optInt("settings_version", 0);
		// Treated as seconds, since it is multiplied by 1000 to get milliseconds when expires_at
		// is absent. The default 3600 means one hour: 3600 × 1000 = 3,600,000 ms.
		int cacheDuration = jsonObject.optInt("cache_duration", 3600);
		// Defaults are 10.0 uploads per minute, a backoff base of 1.2 and a 60-second step. They
		// are passed into AppSettings unchanged, with no range checks, so zero or negative values
		// from the JSON pass straight through.
		double uploadRate = jsonObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
		double backoffBase = jsonObject.optDouble("on_demand_backoff_base", 1.2d);
		int backoffStepSeconds = jsonObject.optInt("on_demand_backoff_step_duration_seconds", 60);
		SessionSettings sessionSettings;
		// The key only needs to exist for this branch to run. If "session" exists but is not a
		// JSON object, getJSONObject throws JSONException. If it is an object without
		// max_custom_exception_events, optInt returns 8.
		if (jsonObject.has("session")) {
			// Example: {"session":{"max_custom_exception_events":3}} gives SessionSettings(3),
			// while {"session":{}} gives SessionSettings(8).
			sessionSettings = new SessionSettings(jsonObject.getJSONObject("session").optInt("max_custom_exception_events", 8));
		} else {
			// A fresh empty JSONObject has no keys, so optInt here always returns the fallback. A
			// missing "session" therefore always yields SessionSettings(8), the same result as an
			// empty session object.
			sessionSettings = new SessionSettings(new JSONObject().optInt("max_custom_exception_events", 8));
		}
		// getJSONObject throws JSONException when "features" is missing or is not an object. The
		// exception leaves the method through its throws clause, and no AppSettings is built.
		JSONObject features = jsonObject.getJSONObject("features");
		// Defaults differ by flag: collect_reports is on unless the JSON turns it off, while
		// collect_anrs and collect_build_ids are off unless the JSON turns them on. The last
		// constructor argument is always 0 and does not come from the JSON.
		FeatureSettings featureSettings = new FeatureSettings(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false), 0);
		// When expires_at is present, it is used as a long as given. A non-numeric value makes
		// optLong return 0. Otherwise the expiry is now plus cacheDuration in milliseconds. The
		// 1000L makes the product long, so a large duration such as 3,000,000 s gives
		// 3,000,000,000 ms without int overflow. Example: the clock reads 1,000,000 ms and
		// cache_duration is 3600, so expiresAt = 3,600,000 + 1,000,000 = 4,600,000.
		long expiresAt = jsonObject.has("expires_at") ? jsonObject.optLong("expires_at") : cacheDuration * 1000L + System.currentTimeMillis();
		// Argument order: expiry, session, features, then upload rate, backoff base and backoff
		// step seconds. Swapping the two doubles would still compile, so keep this order in step
		// with the AppSettings constructor.
		return new AppSettings(expiresAt, sessionSettings, featureSettings, uploadRate, backoffBase, backoffStepSeconds);
	}

	@Override // TimeSource
	public long millis() {
		// Wall-clock time in milliseconds since the Unix epoch. It can jump backwards or forwards
		// when the device clock is changed, so differences between two readings are not guaranteed
		// to be positive.
		return System.currentTimeMillis();
	}

	@Override // SuccessContinuation
	public Task then(Object previousResult) {
		// The cast checks the type only. A null previous result, which is what a Task of Void
		// normally carries, passes. Any non-null value that is not a Void throws
		// ClassCastException before a task is returned.
		Void ignored = (Void) previousResult;
		// Tasks.forResult gives a Task that is already complete and successful with TRUE. Any
		// continuation chained after this one runs with TRUE, whatever the earlier task produced.
		return Tasks.forResult(Boolean.TRUE);
	}

	@Override // java.lang.Object
	public String toString() {
		// The cases are 10 to 19, 21 to 24, 28 and 29. Any other kind, including 20 and 25 to 27,
		// goes to the default. Each matched case builds a new byte array and a new String on every
		// call, so repeated calls return equal but distinct String objects.
		switch (this.kind) {
			case 10:
				byte[] bytes = {(byte) 97, (byte) 83, (byte) 59, (byte) 37, (byte) 68, (byte) 60, (byte) 42, (byte) 116, (byte) 22, (byte) 5, (byte) 51, (byte) 21, (byte) 114, (byte) 12, (byte) 61, (byte) 47, (byte) 48, (byte) 77, (byte) 50, (byte) 90, (byte) 61, (byte) 56, (byte) 70, (byte) 68, (byte) 110};
				// Like every case here, this decodes with the platform default charset through new
				// String(byte[]). Changing the string means editing the array literal itself.
				return new String(bytes);
			case 11:
				byte[] bytes2 = {(byte) 98, (byte) 91, (byte) 63, (byte) 52, (byte) 66, (byte) 39, (byte) 57, (byte) 120, (byte) 80, (byte) 45, (byte) 32, (byte) 88, (byte) 84, (byte) 67, (byte) 59, (byte) 32, (byte) 38, (byte) 14, (byte) 35, (byte) 93, (byte) 54, (byte) 51, (byte) 12, (byte) 68};
				return new String(bytes2);
			case 12:
				byte[] bytes3 = {(byte) 101, (byte) 90, (byte) 51, (byte) 35, (byte) 72, (byte) 114, (byte) 12, (byte) 36, (byte) 0, (byte) 74, (byte) 13, (byte) 92, (byte) 95, (byte) 8, (byte) 115, (byte) 23, (byte) 60, (byte) 79, (byte) 102, (byte) 9};
				return new String(bytes3);
			case 13:
				byte[] bytes4 = {(byte) 121, (byte) 66, (byte) 34, (byte) 62, (byte) 67, (byte) 55, (byte) 35, (byte) 32, (byte) 80, (byte) 3, (byte) 47, (byte) 83, (byte) 94, (byte) 67, (byte) 61, (byte) 46, (byte) 33, (byte) 14, (byte) 39, (byte) 69, (byte) 51, (byte) 63, (byte) 4, (byte) 11, (byte) 34, (byte) 54, (byte) 20, (byte) 106};
				return new String(bytes4);
			case 14:
				byte[] bytes5 = {(byte) 121, (byte) 66, (byte) 34, (byte) 62, (byte) 67, (byte) 55, (byte) 35, (byte) 32, (byte) 80, (byte) 2, (byte) 32, (byte) 70, (byte) 17, (byte) 17, (byte) 54, (byte) 48, (byte) 32, (byte) 75, (byte) 53, (byte) 71, (byte) 114, (byte) 55, (byte) 72, (byte) 14, (byte) 50, (byte) 59, (byte) 6, (byte) 106};
				return new String(bytes5);
			case 15:
				byte[] bytes6 = {(byte) 114, (byte) 93, (byte) 114, (byte) 40, (byte) 66, (byte) 39, (byte) 109, (byte) 35, (byte) 17, (byte) 4, (byte) 53, (byte) 21, (byte) 69, (byte) 12, (byte) 115, (byte) 48, (byte) 32, (byte) 71, (byte) 50, (byte) 19, (byte) 38, (byte) 62, (byte) 13, (byte) 74, (byte) 35, (byte) 47, (byte) 3, (byte) 54, (byte) 49, (byte) 3, (byte) 34, (byte) 99, (byte) 11, (byte) 21, (byte) 88, (byte) 51};
				return new String(bytes6);
			case 16:
				byte[] bytes7 = {(byte) 121, (byte) 66, (byte) 34, (byte) 62, (byte) 67, (byte) 55, (byte) 35, (byte) 32, (byte) 80, (byte) 47, (byte) 47, (byte) 81, (byte) 84, (byte) 7, (byte) 115, (byte) 53, (byte) 61, (byte) 75, (byte) 102, (byte) 116, (byte) 51, (byte) 59, (byte) 13, (byte) 68};
				return new String(bytes7);
			case 17:
				byte[] bytes8 = {(byte) 120, (byte) 87, (byte) 38, (byte) 38, (byte) 66, (byte) 32, (byte) 38, (byte) 116, (byte) 19, (byte) 5, (byte) 47, (byte) 91, (byte) 84, (byte) 0, (byte) 39, (byte) 40, (byte) 58, (byte) 64, (byte) 102, (byte) 90, (byte) 33, (byte) 118, (byte) 6, (byte) 5, (byte) 52, (byte) 122, (byte) 16, (byte) 50, (byte) 53, (byte) 4, (byte) 58, (byte) 34, (byte) 14, (byte) 24, (byte) 80};
				return new String(bytes8);
			case 18:
				byte[] bytes9 = {(byte) 114, (byte) 93, (byte) 114, (byte) 40, (byte) 66, (byte) 39, (byte) 109, (byte) 35, (byte) 17, (byte) 4, (byte) 53, (byte) 21, (byte) 69, (byte) 12, (byte) 115, (byte) 36, (byte) 59, (byte) 74, (byte) 102, (byte) 71, (byte) 58, (byte) 51, (byte) 72, (byte) 9, (byte) 53, (byte) 40, (byte) 3, (byte) 33, (byte) 58, (byte) 25, (byte) 118, (byte) 36, (byte) 13, (byte) 25, (byte) 80};
				return new String(bytes9);
			case 19:
				byte[] bytes10 = {(byte) 121, (byte) 66, (byte) 34, (byte) 62, (byte) 67, (byte) 55, (byte) 35, (byte) 32, (byte) 80, (byte) 43, (byte) 34, (byte) 86, (byte) 84, (byte) 19, (byte) 39, (byte) 36, (byte) 49, (byte) 14, (byte) 2, (byte) 65, (byte) 51, (byte) 33};
				return new String(bytes10);
			case 21:
				// The shortest array in the switch, 10 bytes. Its length is the length of the
				// returned string only when each byte decodes to one character under the default
				// charset.
				byte[] bytes11 = {(byte) 127, (byte) 92, (byte) 54, (byte) 62, (byte) 67, (byte) 55, (byte) 62, (byte) 61, (byte) 17, (byte) 4};
				return new String(bytes11);
			case 22:
				byte[] bytes12 = {(byte) 116, (byte) 94, (byte) 51, (byte) 50, (byte) 70, (byte) 114, (byte) 44, (byte) 58, (byte) 20, (byte) 74, (byte) 22, (byte) 93, (byte) 88, (byte) 23, (byte) 54};
				return new String(bytes12);
			case 23:
				byte[] bytes13 = {(byte) 98, (byte) 90, (byte) 55, (byte) 113, (byte) 74, (byte) 51, (byte) 32, (byte) 49, (byte) 80, (byte) 15, (byte) 47, (byte) 81, (byte) 66, (byte) 67, (byte) 36, (byte) 41, (byte) 48, (byte) 64, (byte) 102, (byte) 74, (byte) 61, (byte) 35, (byte) 72, (byte) 5, (byte) 50, (byte) 122, (byte) 8, (byte) 43, (byte) 33, (byte) 31, (byte) 118, (byte) 44, (byte) 28, (byte) 4, (byte) 90, (byte) 56, (byte) 41, (byte) 88, (byte) 70, (byte) 114, (byte) 57, (byte) 76, (byte) 33, (byte) 109, (byte) 59, (byte) 30, (byte) 15, (byte) 97, (byte) 69, (byte) 88, (byte) 6, (byte) 48, (byte) 36, (byte) 117, (byte) 92, (byte) 35, (byte) 94, (byte) 51, (byte) 63, (byte) 6, (byte) 3, (byte) 46, (byte) 61, (byte) 95, (byte) 100, (byte) 0, (byte) 5, (byte) 51, (byte) 99, (byte) 27, (byte) 29, (byte) 91, (byte) 56, (byte) 41, (byte) 68, (byte) 18, (byte) 59, (byte) 34, (byte) 13, (byte) 38, (byte) 37, (byte) 49, (byte) 80, (byte) 5, (byte) 47, (byte) 80, (byte) 17, (byte) 20, (byte) 58, (byte) 53, (byte) 61, (byte) 14, (byte) 50, (byte) 68, (byte) 61, (byte) 118, (byte) 7, (byte) 24, (byte) 96, (byte) 55, (byte) 30, (byte) 54, (byte) 49, (byte) 77, (byte) 38, (byte) 42, (byte) 9, (byte) 23, (byte) 80, (byte) 37, (byte) 108, (byte) 68, (byte) 87, (byte) 63, (byte) 48, (byte) 68, (byte) 60, (byte) 36, (byte) 58, (byte) 23, (byte) 68};
				return new String(bytes13);
			case 24:
				byte[] bytes14 = {(byte) 127, (byte) 84, (byte) 114, (byte) 48, (byte) 13, (byte) 57, (byte) 36, (byte) 58, (byte) 23, (byte) 74, (byte) 37, (byte) 90, (byte) 84, (byte) 16, (byte) 115, (byte) 47, (byte) 58, (byte) 90, (byte) 102, (byte) 80, (byte) 51, (byte) 38, (byte) 28, (byte) 31, (byte) 50, (byte) 63, (byte) 81, (byte) 43, (byte) 38, (byte) 77, (byte) 50, (byte) 44, (byte) 9, (byte) 7, (byte) 21, (byte) 56, (byte) 35, (byte) 66, (byte) 18, (byte) 49, (byte) 48, (byte) 93, (byte) 38, (byte) 56, (byte) 38, (byte) 21, (byte) 74, (byte) 32, (byte) 70, (byte) 17, (byte) 6, (byte) 43, (byte) 49, (byte) 48, (byte) 77, (byte) 50, (byte) 86, (byte) 54, (byte) 122, (byte) 72, (byte) 26, (byte) 44, (byte) 63, (byte) 16, (byte) 55, (byte) 49, (byte) 77, (byte) 53, (byte) 47, (byte) 5, (byte) 23, (byte) 94, (byte) 118, (byte) 35, (byte) 88, (byte) 18, (byte) 38, (byte) 57, (byte) 72, (byte) 114, (byte) 38, (byte) 61, (byte) 30, (byte) 13, (byte) 97, (byte) 65, (byte) 94, (byte) 67, (byte) 39, (byte) 32, (byte) 62, (byte) 75, (byte) 102, (byte) 90, (byte) 38, (byte) 120};
				return new String(bytes14);
			case 28:
				// Delegates to decodeConstant, which builds its 631-byte array from locals instead
				// of an inline literal as the other cases do.
				return decodeConstant();
			case 29:
				byte[] bytes15 = {(byte) 22, (byte) 123, (byte) 28, (byte) 5, (byte) 104, (byte) 21, (byte) 8, (byte) 6, (byte) 80, (byte) 58, (byte) 19, (byte) 124, (byte) 124, (byte) 34, (byte) 1, (byte) 24, (byte) 117, (byte) 101, (byte) 3, (byte) 106, (byte) 114, (byte) 23, (byte) 61, (byte) 62, (byte) 15, (byte) 19, (byte) 63, (byte) 7, (byte) 6, (byte) 40, (byte) 27, (byte) 6, (byte) 34, (byte) 32, (byte) 25, (byte) 118};
				return new String(bytes15);
			default:
				// Object.toString gives the class name, then '@', then the hash code in hex. This
				// is what instances made by the View constructor (kind 5) return.
				return super.toString();
		}
	}

	/**
	 * Sets kind to 5, which has no case in toString, so these instances use the default toString.
	 * The branch chooses InsetsControllerApi30 on API level 30 and above and BridgeHandler below it. Both
	 * are given the same view and the value 4.
	 */
	public SettingsFetcher(View view) {
		// kind is final, so this constructor must assign it. 5 matches no toString case, so
		// toString falls to the default.
		this.kind = 5;
		// Build.VERSION_CODES.R is API level 30, so devices on 30 or later take the first branch.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			// The helper object is not stored in any field of this class. Besides its constructor,
			// the only thing done here is setting its targetView field to the same view passed to
			// the constructor.
			new InsetsControllerApi30(view, 4).targetView = view;
		} else {
			// The BridgeHandler instance is created and dropped at once. Nothing here keeps a
			// reference, so whatever it does must happen inside its constructor.
			new BridgeHandler(view, 4);
		}
	}
}
