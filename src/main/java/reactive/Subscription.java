/*
 * Lets a consumer request n more items or cancel delivery.
 */
package reactive;

public interface Subscription {
    void request(long n);

    void cancel();
}
