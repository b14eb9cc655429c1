// Stand-in for the support library's Fragment under its second name: it adds nothing to Fragment.
package unnamed;

public class fv extends Fragment {
}
