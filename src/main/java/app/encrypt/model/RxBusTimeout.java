/*
 * Event value holding one public final message string. The no-arg constructor uses an empty
 * string, and the other stores its argument as given. equals compares messages null-safely through
 * Intrinsics.areEqual, while hashCode calls msg.hashCode() directly, so an instance built with a
 * null message throws NullPointerException when hashed.
 */
package app.encrypt.model;

import kotlin.jvm.internal.Intrinsics;

public final class RxBusTimeout {

	public final String msg;

	public RxBusTimeout() {

		this.msg = "";
	}

	public RxBusTimeout(String msg) {
		this.msg = msg;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof RxBusTimeout)) {
			return false;
		} else {
			RxBusTimeout that = (RxBusTimeout) other;
			if (!Intrinsics.areEqual(this.msg, that.msg)) {
				return false;
			} else {
				// Reached only when both messages are equal or both are null.
				return true;
			}
		}
	}

	public int hashCode() {
		return this.msg.hashCode();
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RxBusTimeout(msg=");
		builder.append(this.msg).append(")");
		return builder.toString();
	}
}
