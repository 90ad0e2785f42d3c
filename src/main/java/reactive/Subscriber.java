/*
 * Consumer callbacks; onSubscribe hands over the Subscription that requests or cancels items.
 */
package reactive;

public interface Subscriber<T> {
   void onSubscribe(Subscription subscription);

   void onComplete();

   void onError(Throwable throwable);

   void onNext(T item);
}
