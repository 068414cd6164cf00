/*
 * Pairs a sender and a receiver thread, links the receiver as the sender's reply receiver, and
 * starts both.
 */
package app.udp;

public class UdpTransport {
    public UdpSender sender;
    public UdpReceiver receiver;

    public UdpTransport() {
        sender = new UdpSender();
        receiver = new UdpReceiver();
        sender.replyReceiver = receiver;
        sender.start();
        receiver.start();
    }

    /**
     * Returns the queue's offer result, which is false if the queue rejects the bytes.
     */
    public boolean send(byte[] bytes) {
        return sender.queue.offer(bytes);
    }
}
