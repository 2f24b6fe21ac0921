/*
 * Ring cell holding one element and links to both neighbours.
 */
package unnamed;

final class Node<ET> {

    ET item;
    Node<ET> previous;
    Node<ET> next;

    Node(ET o, Node<ET> p, Node<ET> n)
    {
        item = o;
        previous = p;
        next = n;
    }

}
